// Stand-in for the ASN.1 primitive type com.briritia.Primitive that BaseEncoder and Encodable
// build on (a renamed, bundled ASN.1 library; the library itself is not part of the source). Only
// the members BaseEncoder calls: a concrete primitive writes its own encoding.
package com.briritia;

import java.io.OutputStream;

public abstract class Primitive {
    /** Writes this primitive's encoding in the named form (for example "DER") to out. */
    public abstract void writeEncoded(OutputStream out, String purpose);

    /** Writes this primitive's default encoding to out. */
    public abstract void writeTo(OutputStream out);

    /** True when other is the same primitive value. */
    public abstract boolean primitiveEquals(Primitive other);
}

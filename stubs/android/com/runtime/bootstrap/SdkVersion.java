// Stand-in for the obfuscator's class loader of SecurePinWrapper (com.runtime.bootstrap.SdkVersion, a
// ClassResolver-style lookup of hidden class names). Hidden strings are not decoded: loadClass fails with a
// plain exception.
package com.runtime.bootstrap;

import java.util.HashMap;
import java.util.Map;

public final class SdkVersion {
    public static final Map methodCache = new HashMap();

    private SdkVersion() {
    }

    public static Object loadClass(int offset, char key, int length) {
        throw new UnsupportedOperationException("hidden class names are not decoded");
    }
}

// Stand-in for the Agnos EMV kernel SDK's OlaPublicKey (vendor SDK, not served by any registry): the
// kernel's CA public-key store. The store lives in the kernel's native library (libagnos, a device
// part), so its entry points stay native: on this machine they are unbound and a call fails with
// UnsatisfiedLinkError. Only the members Agnos calls.
package ca.dalrerix.agnos.sdk.ola;

import ca.dalrerix.agnos.sdk.ola.types.OlaError;
import ca.dalrerix.agnos.sdk.ola.types.PublicKeyData;
import ca.dalrerix.agnos.sdk.ola.utils.Holders;

public final class OlaPublicKey {
    private static native int nativeAdd(PublicKeyData key, byte[] checksum, Holders.SingleObjectHolder<Boolean> result);
    private static native int nativeCommit();
    private static native int nativeFind(OlaPublicKey publicKey, byte[] processIndicator);
    private static native void nativeFlush();
    private static native int nativeGetNextID(boolean first, Holders.SingleObjectHolder<Byte> rid, Holders.SingleObjectHolder<Byte> index);

    public OlaError add(PublicKeyData key, byte[] checksum, Holders.SingleObjectHolder<Boolean> result) {
        return OlaError.Companion.FromInt(nativeAdd(key, checksum, result));
    }

    public OlaError commit() {
        return OlaError.Companion.FromInt(nativeCommit());
    }

    public OlaError find(OlaPublicKey publicKey, byte[] processIndicator) {
        return OlaError.Companion.FromInt(nativeFind(publicKey, processIndicator));
    }

    public void flush() {
        nativeFlush();
    }

    public OlaError getNextID(boolean first, Holders.SingleObjectHolder<Byte> rid, Holders.SingleObjectHolder<Byte> index) {
        return OlaError.Companion.FromInt(nativeGetNextID(first, rid, index));
    }
}

// Stand-in for ca.dalrerix.agnos.impl.ola.a_2, the kernel's system natives that OlaUtilityBridge
// calls (name, label, versions string, USB init, start-up parameters). The first commit has no
// class for them; they live in the kernel's native library (libagnos, a device part), so they stay
// declared native: on this machine they are unbound and a call fails with UnsatisfiedLinkError.
package ca.dalrerix.agnos.impl.ola;

public final class a_2 {
    public static native String a1();

    public static native String a2();

    public static native byte[] a3();

    public static native int a4(byte[] data);

    public static native void a5(Object obj, String key);
}

// Stand-in for the Agnos EMV kernel SDK's OlaErrorL2 (vendor SDK, not served by any registry): the L2
// error of an EMV error indication. The kernel's native code (libagnos, a device part, absent) would pick
// its values by ordinal through ReflectiveInvoker.b; the Java side only names the type
// (ReflectiveInvoker.c), so no constant is declared.
package ca.dalrerix.agnos.sdk.ola.types;

public enum OlaErrorL2 {
}

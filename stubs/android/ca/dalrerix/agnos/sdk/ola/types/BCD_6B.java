// Stand-in for the Agnos EMV kernel SDK's BCD_6B (vendor SDK, not served by any registry): a packed BCD
// value whose class the kernel's native code (libagnos, a device part) looks up by name
// (ReflectiveInvoker.c); the Java side only names the type.
package ca.dalrerix.agnos.sdk.ola.types;

public class BCD_6B extends BCD {
}

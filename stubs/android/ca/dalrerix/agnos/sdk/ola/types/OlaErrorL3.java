// Stand-in for the Agnos EMV kernel SDK's OlaErrorL3 (vendor SDK, not served by any registry): the L3
// (terminal) error of an EMV error indication, which the kernel's native code (libagnos, a device part)
// picks by ordinal through ReflectiveInvoker.b. Values as EMV Contactless Book C-2 lists them.
package ca.dalrerix.agnos.sdk.ola.types;

public enum OlaErrorL3 {
    OK,
    TIME_OUT,
    STOP,
    AMOUNT_NOT_PRESENT
}

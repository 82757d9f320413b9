// Stand-in for the Agnos EMV kernel SDK's OlaValueQualifier (vendor SDK, not served by any
// registry): the "Value Qualifier" of an EMV Book A user-interface request (OlaUiRequest), which the
// kernel's native code (libagnos, a device part) picks by ordinal. Values as EMV Book A lists them.
package ca.dalrerix.agnos.sdk.ola.types;

public enum OlaValueQualifier {
    NONE,
    AMOUNT,
    BALANCE
}

// Stand-in for the Agnos EMV kernel SDK's OlaStatus (vendor SDK, not served by any registry): the
// "Status" of an EMV Book A user-interface request (OlaUiRequest), which the kernel's native code
// (libagnos, a device part) picks by ordinal. Values as EMV Contactless Book A lists them.
package ca.dalrerix.agnos.sdk.ola.types;

public enum OlaStatus {
    NOT_READY,
    IDLE,
    READY_TO_READ,
    PROCESSING,
    CARD_READ_SUCCESSFULLY,
    PROCESSING_ERROR,
    NA
}

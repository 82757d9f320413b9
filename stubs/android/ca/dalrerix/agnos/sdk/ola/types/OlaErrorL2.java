// Stand-in for the Agnos EMV kernel SDK's OlaErrorL2 (vendor SDK, not served by any registry): the L2
// error of an EMV error indication, which the kernel's native code (libagnos, a device part) picks by
// ordinal through ReflectiveInvoker.b. Values as EMV Contactless Book C-2 lists them.
package ca.dalrerix.agnos.sdk.ola.types;

public enum OlaErrorL2 {
    OK,
    CARD_DATA_MISSING,
    CAM_FAILED,
    STATUS_BYTES,
    PARSING_ERROR,
    MAX_LIMIT_EXCEEDED,
    CARD_DATA_ERROR,
    MAGSTRIPE_NOT_SUPPORTED,
    NO_PPSE,
    PPSE_FAULT,
    EMPTY_CANDIDATE_LIST,
    IDS_READ_ERROR,
    IDS_WRITE_ERROR,
    IDS_DATA_ERROR,
    IDS_NO_MATCHING_AC,
    TERMINAL_DATA_ERROR
}

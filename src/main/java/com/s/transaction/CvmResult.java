package com.s.transaction;

// Cardholder verification outcome of a transaction; getCode() is the byte TransactionManager stores under
// tag DF03: the EMV CVM code (Book 3, Annex C3) of the method.
public enum CvmResult {
    CVM_NOT_REQUIRED((byte) 0x1F),
    SIGNATURE((byte) 0x1E),
    ONLINE_PIN((byte) 0x02),
    CVM_DECLINED((byte) 0x00);

    private final byte code;

    CvmResult(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}

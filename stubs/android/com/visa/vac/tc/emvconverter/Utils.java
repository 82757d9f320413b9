// Stand-in for the Visa VAC thin client's byte helpers (com.visa.vac.tc.emvconverter, a vendor SDK that no
// registry serves): the hex / TLV helpers TransactionManager, TransactionRecord and DefaultTagList call.
package com.visa.vac.tc.emvconverter;

import java.io.ByteArrayOutputStream;

public final class Utils {
    private Utils() {
    }

    // The two bytes of value as four upper-case hex digits ((short) 0xDF01 -> "DF01").
    public static String shortToString(short value) {
        return String.format("%04X", value & 0xFFFF);
    }

    // Drops leading '0' digits, keeping at least one ("00AA" -> "AA").
    public static String trimLeadingZero(String hex) {
        int i = 0;
        while (i < hex.length() - 1 && hex.charAt(i) == '0') {
            i++;
        }
        return hex.substring(i);
    }

    public static String getHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    // BER-TLV: the tag's hex bytes, the length (short form below 128, else 0x81 / 0x82 forms), the value.
    public static byte[] toTlv(String tag, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String hex = tag.length() % 2 == 0 ? tag : "0" + tag;
        for (int i = 0; i < hex.length(); i += 2) {
            out.write(Integer.parseInt(hex.substring(i, i + 2), 16));
        }
        int length = value == null ? 0 : value.length;
        if (length > 0xFF) {
            out.write(0x82);
            out.write(length >> 8);
            out.write(length);
        } else if (length > 0x7F) {
            out.write(0x81);
            out.write(length);
        } else {
            out.write(length);
        }
        if (value != null) {
            out.write(value, 0, length);
        }
        return out.toByteArray();
    }

    public static void arrayCopy(byte[] src, short srcOffset, byte[] dst, short dstOffset, short length) {
        System.arraycopy(src, srcOffset, dst, dstOffset, length);
    }
}

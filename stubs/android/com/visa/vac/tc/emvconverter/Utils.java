// Stand-in for the Visa VAC thin client's byte helpers (com.visa.vac.tc.emvconverter, a vendor SDK that no
// registry serves): the hex / TLV helpers TransactionManager, TransactionRecord and DefaultTagList call.
package com.visa.vac.tc.emvconverter;

import com.stripe.bytearray.Extensions;
import com.stripe.kmpcore.ktlv.wire.Tag;
import com.stripe.kmpcore.ktlv.wire.TlvDataObject;

import java.util.Locale;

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
        return Extensions.INSTANCE.toHexString(bytes).toUpperCase(Locale.ROOT);
    }

    // BER-TLV of the tag's hex bytes and the value, encoded by the ktlv TlvDataObject.
    public static byte[] toTlv(String tag, byte[] value) {
        return new TlvDataObject(new Tag(Extensions.INSTANCE.hexStringToByteArray(tag)), value).encoded();
    }

    public static void arrayCopy(byte[] src, short srcOffset, byte[] dst, short dstOffset, short length) {
        System.arraycopy(src, srcOffset, dst, dstOffset, length);
    }
}

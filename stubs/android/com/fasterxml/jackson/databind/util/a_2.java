// Stand-in for the obfuscator's arithmetic helper under the R8 name com.fasterxml.jackson.databind.util.a_2
// (not a jackson class). A(a, b, c, d) = (a + b - c) mod d: with b == d it shifts a by -c modulo d, as the
// Playfair-style decoders use it. p(sb, s, c) is the outlined tail of a data-class toString: appends s and c.
// C(a, b, c, d) = (a - b - c) mod d: the opaque-counter step of
// com.s.crypto.SingleKeyCryptographer, where C(i & k, ~(i | k), 1, 128) is (i + k) mod 128.
package com.fasterxml.jackson.databind.util;

public final class a_2 {
    private a_2() {
    }

    public static int A(int a, int b, int c, int d) {
        return (a + b - c) % d;
    }

    public static String p(StringBuilder builder, String value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static int C(int a, int b, int c, int d) {
        return (a - b - c) % d;
    }
}

// Stand-in for the obfuscator's arithmetic helper under the R8 name com.fasterxml.jackson.databind.util.a_2
// (not a jackson class). A(a, b, c, d) = (a + b - c) mod d: with b == d it shifts a by -c modulo d, as the
// Playfair-style decoders use it.
package com.fasterxml.jackson.databind.util;

public final class a_2 {
    private a_2() {
    }

    public static int A(int a, int b, int c, int d) {
        return (a + b - c) % d;
    }
}

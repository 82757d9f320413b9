// Stand-in for an R8-outlined helper placed in the borrowed package com.stripe.bbpos.bbdevice (not a
// BBPOS class; not in the source): the TEA round term of the two DecryptingInputStreams,
// v + sum, where decryption round `round` of `rounds` uses sum = delta * (rounds - round).
package com.stripe.bbpos.bbdevice;

public final class v_2 {
    private v_2() {
    }

    public static int a(int rounds, int round, short delta, int v) {
        return v + delta * (rounds - round);
    }
}

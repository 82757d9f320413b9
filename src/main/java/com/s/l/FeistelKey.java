package com.s.l;

// The key tables of the Blowfish-type Feistel cipher: rounds + 2 round keys and four 256-entry
// S-boxes. BlockRounds runs the rounds over them (FeedbackInputStream); the string decoders
// (WordState.mixWord, VoiceRunnable.roundFunction) read the S-boxes of the shared key.
public class FeistelKey {
    // The key the string decoders read; the hidden-string runtime installs it, nothing in the
    // source sets it.
    public static FeistelKey shared;

    public final int[] roundKeys;
    public final int[][] sBoxes;

    // The schedule is the same for both directions (BlockRounds reverses the round keys to
    // decrypt), so neither flag changes the tables.
    public FeistelKey(int[] keyData, int rounds, boolean expand, boolean encrypt) {
        roundKeys = new int[rounds + 2];
        sBoxes = new int[4][256];
        // Start tables: an arithmetic series of the two usual odd "nothing up my sleeve" words.
        int word = 0xB7E15163;
        for (int i = 0; i < roundKeys.length; i++) {
            roundKeys[i] = word;
            word += 0x9E3779B9;
        }
        for (int[] box : sBoxes) {
            for (int i = 0; i < box.length; i++) {
                box[i] = word;
                word += 0x9E3779B9;
            }
        }
        // Key words go into the round keys cyclically.
        for (int i = 0; i < roundKeys.length; i++) {
            roundKeys[i] ^= keyData[i % keyData.length];
        }
        // Each table pair is replaced by the encryption of the previous output, starting from zero.
        int[] block = new int[2];
        for (int i = 0; i < roundKeys.length; i += 2) {
            BlockRounds.cryptBlock(block[0], block[1], true, rounds, roundKeys, sBoxes, block);
            roundKeys[i] = block[0];
            if (i + 1 < roundKeys.length)
                roundKeys[i + 1] = block[1];
        }
        for (int[] box : sBoxes) {
            for (int i = 0; i < box.length; i += 2) {
                BlockRounds.cryptBlock(block[0], block[1], true, rounds, roundKeys, sBoxes, block);
                box[i] = block[0];
                box[i + 1] = block[1];
            }
        }
    }
}

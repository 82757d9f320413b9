// Stand-in for emoji2's EmojiProcessor.EmojiProcessCallback under its R8 name (app.tasks.BiometricCallback);
// emoji2 keeps it package-private. matches() is handleEmoji (true = keep processing), unwrap() is getResult().
package app.tasks

interface BiometricCallback {
    fun matches(text: CharSequence, start: Int, end: Int, state: MatchState): Boolean
    fun unwrap(): Any
}

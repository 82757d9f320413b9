// Stand-in for emoji2's TypefaceEmojiRasterizer under its R8 name (app.tasks.MatchState), whose cache flags
// (exclusion/has-glyph bits) PhaseMatcher sets; emoji2 keeps that field private.
package app.tasks

open class MatchState {
    @JvmField var flags: Int = 0
}

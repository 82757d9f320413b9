// Stand-in for emoji2's EmojiCompatInitializer.BackgroundDefaultLoader (R8-renamed app.tasks.ContextWrapperTask).
// emoji2 1.2.0 is served, but that class is private there; only its context is read.
package app.tasks

import android.content.Context

open class ContextWrapperTask(context: Context) {
    @JvmField val context: Context = context.applicationContext ?: context
}

// Stand-in for emoji2's DefaultEmojiCompatConfig.create as R8 placed it (app.core.WorkShiftController; unrelated
// to the shell's work-shift controllers). It asks the served emoji2 for the device's font-provider config and
// exposes its metadata loader; null when the device has no emoji font provider.
package app.core

import android.content.Context
import androidx.emoji2.text.DefaultEmojiCompatConfig
import app.tasks.ProviderResult

object WorkShiftController {
    class Config(@JvmField val metadataLoader: Any)

    @JvmStatic
    fun create(context: Context): Config? {
        val config = DefaultEmojiCompatConfig.create(context) ?: return null
        return Config(ProviderResult(config))
    }
}

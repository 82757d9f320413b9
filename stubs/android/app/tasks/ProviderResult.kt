// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader (R8-renamed app.tasks.ProviderResult;
// private in the served emoji2). It wraps the real FontRequestEmojiCompatConfig: the executor set under the lock
// becomes the config's loading executor, and load() runs the config's own metadata loader.
package app.tasks

import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import java.util.concurrent.Executor

class ProviderResult(@JvmField val config: FontRequestEmojiCompatConfig) : EmojiCompat.MetadataRepoLoader {
    @JvmField val lock = Any()
    @JvmField var executor: Executor? = null

    override fun load(loaderCallback: EmojiCompat.MetadataRepoLoaderCallback) {
        synchronized(lock) { executor?.let { config.setLoadingExecutor(it) } }
        // getMetadataRepoLoader() is protected in EmojiCompat.Config; read the real loader through it.
        val getter = EmojiCompat.Config::class.java.getDeclaredMethod("getMetadataRepoLoader")
        getter.isAccessible = true
        (getter.invoke(config) as EmojiCompat.MetadataRepoLoader).load(loaderCallback)
    }
}

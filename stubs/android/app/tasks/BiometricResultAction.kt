// Stand-in for the anonymous MetadataRepoLoaderCallback inside emoji2's BackgroundDefaultLoader (R8-renamed
// app.tasks.BiometricResultAction; private in the served emoji2). Forwards the result, then shuts the pool down.
package app.tasks

import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import java.util.concurrent.ThreadPoolExecutor

class BiometricResultAction(
    @JvmField val callback: EmojiCompat.MetadataRepoLoaderCallback,
    @JvmField val executor: ThreadPoolExecutor,
) : EmojiCompat.MetadataRepoLoaderCallback() {
    override fun onLoaded(metadataRepo: MetadataRepo) {
        try {
            callback.onLoaded(metadataRepo)
        } finally {
            executor.shutdown()
        }
    }

    override fun onFailed(throwable: Throwable?) {
        try {
            callback.onFailed(throwable)
        } finally {
            executor.shutdown()
        }
    }
}

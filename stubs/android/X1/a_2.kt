// Stand-in for androidx.core's ContentInfoCompat API-31 helpers as R8 renamed them (X1.a_2): build a platform
// ContentInfo.Builder and set its link URI, flags and extras.
package X1

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

object a_2 {
    @JvmStatic fun k(clip: ClipData, source: Int): ContentInfo.Builder = ContentInfo.Builder(clip, source)

    @JvmStatic fun p(builder: ContentInfo.Builder, uri: Uri?) { builder.setLinkUri(uri) }

    @JvmStatic fun o(builder: ContentInfo.Builder, flags: Int) { builder.setFlags(flags) }

    @JvmStatic fun q(builder: ContentInfo.Builder, extras: Bundle?) { builder.setExtras(extras) }
}

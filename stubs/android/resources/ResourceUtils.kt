// Stand-in for Material's MaterialResources.getColorStateList (R8-renamed resources.ResourceUtils); Material is not
// on the classpath. A colour-state-list resource at the index is loaded through AppCompat; otherwise the
// TypedArray's own value is used.
package resources

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import androidx.appcompat.content.res.AppCompatResources

object ResourceUtils {
    @JvmStatic fun colorStateList(context: Context, attributes: TypedArray, index: Int): ColorStateList? {
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                val value = AppCompatResources.getColorStateList(context, resourceId)
                if (value != null) return value
            }
        }
        return attributes.getColorStateList(index)
    }
}

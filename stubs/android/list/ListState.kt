// Stand-in for RecyclerView's StaggeredGridLayoutManager.SavedState (R8-renamed list.ListState), type 21 of the
// merged parcel.DefaultFactory creator; RecyclerView is not served. Anchor position, visible anchor, the span
// offsets and span lookup (each a count then ints), three flags (1 or 0), then the full-span items.
package list

import android.os.Parcel
import android.os.Parcelable
import parcel.DefaultFactory

class ListState : Parcelable {
    @JvmField var position = 0
    @JvmField var offset = 0
    @JvmField var firstCount = 0
    @JvmField var firstValues: IntArray? = null
    @JvmField var secondCount = 0
    @JvmField var secondValues: IntArray? = null
    @JvmField var firstFlag = false
    @JvmField var secondFlag = false
    @JvmField var thirdFlag = false
    @JvmField var items: List<*>? = null

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(position)
        out.writeInt(offset)
        out.writeInt(firstCount)
        if (firstCount > 0) out.writeIntArray(firstValues)
        out.writeInt(secondCount)
        if (secondCount > 0) out.writeIntArray(secondValues)
        out.writeInt(if (firstFlag) 1 else 0)
        out.writeInt(if (secondFlag) 1 else 0)
        out.writeInt(if (thirdFlag) 1 else 0)
        out.writeList(items)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = DefaultFactory(21) as Parcelable.Creator<ListState>
    }
}

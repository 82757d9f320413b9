// Stand-in for RecyclerView's StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem (R8-renamed
// list.ArrayState), type 20 of the merged parcel.DefaultFactory creator; RecyclerView is not served.
// Position, gap direction, unwanted-gap flag (1 or 0), then the per-span gaps as a count and ints.
package list

import android.os.Parcel
import android.os.Parcelable
import parcel.DefaultFactory

class ArrayState : Parcelable {
    @JvmField var position = 0
    @JvmField var offset = 0
    @JvmField var flag = false
    @JvmField var values: IntArray? = null

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(position)
        out.writeInt(offset)
        out.writeInt(if (flag) 1 else 0)
        val gaps = values
        if (gaps != null && gaps.isNotEmpty()) {
            out.writeInt(gaps.size)
            out.writeIntArray(gaps)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = DefaultFactory(20) as Parcelable.Creator<ArrayState>
    }
}

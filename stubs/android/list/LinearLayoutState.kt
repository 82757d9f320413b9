// Stand-in for RecyclerView's LinearLayoutManager.SavedState, type 19 of the merged parcel.DefaultFactory
// creator. RecyclerView is not served. Anchor position, anchor offset, layout-from-end flag (written as 1 or 0).
package list

import android.os.Parcel
import android.os.Parcelable
import parcel.DefaultFactory

class LinearLayoutState : Parcelable {
    @JvmField var position = 0
    @JvmField var offset = 0
    @JvmField var flag = false

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(position)
        out.writeInt(offset)
        out.writeInt(if (flag) 1 else 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = DefaultFactory(19) as Parcelable.Creator<LinearLayoutState>
    }
}

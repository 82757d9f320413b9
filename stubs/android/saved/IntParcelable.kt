// Stand-in for a library view SavedState holding one int (R8-renamed saved.IntParcelable, type 22 of the merged
// parcel.DefaultFactory creator); the library class is not served. It is a View.BaseSavedState: the
// constructor reads the super state, the creator then reads value.
package saved

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import parcel.DefaultFactory

class IntParcelable(source: Parcel) : View.BaseSavedState(source) {
    @JvmField var value: Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(value)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = DefaultFactory(22) as Parcelable.Creator<IntParcelable>
    }
}

// Stand-in for a library view SavedState holding one nullable Integer (R8-renamed parcel.IntegerParcelable, type 0
// of the merged parcel.DefaultFactory creator); the library class is not served. It is a View.BaseSavedState:
// the constructor reads the super state, the creator then reads value.
package parcel

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class IntegerParcelable(source: Parcel) : View.BaseSavedState(source) {
    @JvmField var value: Int? = null

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeValue(value)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = DefaultFactory(0) as Parcelable.Creator<IntegerParcelable>
    }
}

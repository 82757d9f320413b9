// Stand-in for a library view SavedState holding one boolean (R8-renamed view.BooleanParcelable, type 18 of the
// merged parcel.DefaultFactory creator); the library class is not served. It is a View.BaseSavedState: the
// constructor reads the super state, the creator then reads value as one byte.
package view

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import parcel.DefaultFactory

class BooleanParcelable(source: Parcel) : View.BaseSavedState(source) {
    @JvmField var value: Boolean = false

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeByte(if (value) 1 else 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = DefaultFactory(18) as Parcelable.Creator<BooleanParcelable>
    }
}

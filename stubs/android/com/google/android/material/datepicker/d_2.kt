// Stand-in for Material's DateValidatorPointForward (R8-renamed com.google.android.material.datepicker.d_2),
// type 11 of the merged parcel.DefaultFactory creator; Material is not on the classpath. point is the first
// valid date in milliseconds.
package com.google.android.material.datepicker

import android.os.Parcel
import android.os.Parcelable
import parcel.DefaultFactory

class d_2(@JvmField val point: Long) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(point)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = DefaultFactory(11) as Parcelable.Creator<d_2>
    }
}

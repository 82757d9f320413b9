// Stand-in for Material's datepicker Month (R8-renamed com.google.android.material.datepicker.o_2), type 12 of
// the merged parcel.DefaultFactory creator; Material is not on the classpath. a(year, month) = Month.create.
package com.google.android.material.datepicker

import android.os.Parcel
import android.os.Parcelable
import parcel.DefaultFactory

class o_2 private constructor(@JvmField val year: Int, @JvmField val month: Int) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(year)
        out.writeInt(month)
    }

    companion object {
        @JvmStatic fun a(year: Int, month: Int) = o_2(year, month)

        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = DefaultFactory(12) as Parcelable.Creator<o_2>
    }
}

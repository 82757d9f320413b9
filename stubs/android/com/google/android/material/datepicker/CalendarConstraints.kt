// Stand-in for Material's datepicker CalendarConstraints, type 10 of the merged parcel.DefaultFactory creator;
// Material is not on the classpath. Start, end, validator, open-at month and the first day of the week, written
// in the order the creator reads them (start, end, openAt, validator, firstDayOfWeek).
package com.google.android.material.datepicker

import android.os.Parcel
import android.os.Parcelable
import parcel.DefaultFactory

class CalendarConstraints(
    @JvmField val start: o_2?,
    @JvmField val end: o_2?,
    @JvmField val validator: d_2?,
    @JvmField val openAt: o_2?,
    @JvmField val firstDayOfWeek: Int,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(start, 0)
        out.writeParcelable(end, 0)
        out.writeParcelable(openAt, 0)
        out.writeParcelable(validator, 0)
        out.writeInt(firstDayOfWeek)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = DefaultFactory(10) as Parcelable.Creator<CalendarConstraints>
    }
}

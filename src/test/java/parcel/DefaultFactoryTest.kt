package parcel

import android.os.Parcel
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.d_2
import com.google.android.material.datepicker.o_2
import list.ArrayState
import list.ListState
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** parcel.DefaultFactory: the merged CREATOR reads back what its Parcelables wrote, found by Parcel as Android does. */
@RunWith(RobolectricTestRunner::class)
class DefaultFactoryTest {
    private fun <T> roundTrip(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        try {
            write(parcel)
            parcel.setDataPosition(0)
            return read(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun creatorReadsBackWhatWasWritten() {
        // Type 10 through Parcel's CREATOR lookup; the months (12) and validator (11) nest the same way.
        val constraints = CalendarConstraints(o_2.a(2024, 0), o_2.a(2026, 11), d_2(1_700_000_000_000L), o_2.a(2025, 5), 2)
        val back = roundTrip({ it.writeParcelable(constraints, 0) }) {
            it.readParcelable<CalendarConstraints>(CalendarConstraints::class.java.classLoader)!!
        }
        assertEquals(listOf(2024, 0, 2026, 11, 2025, 5), listOf(back.start!!.year, back.start!!.month, back.end!!.year, back.end!!.month, back.openAt!!.year, back.openAt!!.month))
        assertEquals(1_700_000_000_000L, back.validator!!.point)
        assertEquals(2, back.firstDayOfWeek)

        // Type 21 with its counted int arrays, flags and a list of type-20 items.
        val item = ArrayState().apply { position = 7; offset = -1; flag = true; values = intArrayOf(3, 4) }
        val state = ListState().apply {
            position = 5; offset = 9; firstCount = 2; firstValues = intArrayOf(10, 20)
            secondCount = 1; secondValues = intArrayOf(30); secondFlag = true; items = listOf(item)
        }
        val read = roundTrip({ state.writeToParcel(it, 0) }) { ListState.CREATOR.createFromParcel(it) }
        assertEquals(listOf(5, 9), listOf(read.position, read.offset))
        assertArrayEquals(intArrayOf(10, 20), read.firstValues)
        assertArrayEquals(intArrayOf(30), read.secondValues)
        assertEquals(listOf(false, true, false), listOf(read.firstFlag, read.secondFlag, read.thirdFlag))
        val readItem = read.items!!.single() as ArrayState
        assertEquals(listOf(7, -1), listOf(readItem.position, readItem.offset))
        assertTrue(readItem.flag)
        assertArrayEquals(intArrayOf(3, 4), readItem.values)
    }
}

/*
 * Rebuilds one of twenty-three kinds of parcelable objects from a Parcel, choosing the kind by the
 * integer given at construction, so one class can serve as the creator for many types.
 * createFromParcel reads fields in a fixed order per type, and that order must match the order in
 * which each object was written. Types 6 through 9 and 15 through 17 first read a storage flag: 0
 * means the proto bytes are inline, 1 hands the parcel to c_2.a.a with a lambda that decodes the
 * bytes. newArray returns a typed array that matches the same type numbers.
 */
package parcel

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

import androidx.fragment.app.BackStackRecordState
import androidx.fragment.app.a0_2
import androidx.fragment.app.k0_2
import androidx.fragment.app.state.BackStackState
import androidx.fragment.app.state.FragmentManagerState
import androidx.health.platform.client.error.ErrorStatus
import androidx.health.platform.client.impl.data.c_2
import androidx.health.platform.client.permission.Permission
import androidx.health.platform.client.proto.J0_2
import androidx.health.platform.client.proto.Q0_2
import androidx.health.platform.client.proto.S_2
import androidx.health.platform.client.proto.U0_2
import androidx.health.platform.client.proto.W0_2
import androidx.health.platform.client.proto.Y0_2
import androidx.health.platform.client.proto.Z0_2
import androidx.health.platform.client.request.AggregateDataRequest
import androidx.health.platform.client.request.ReadDataRangeRequest
import androidx.health.platform.client.request.RequestContext
import androidx.versionedparcelable.ParcelImpl

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.d_2
import com.google.android.material.datepicker.o_2

import list.ArrayState
import list.ListState
import list.LinearLayoutState

import mapping.DataMapper

import response.AggregateResponseHolder
import response.ReadRangeResponseHolder

import saved.IntParcelable

import view.BooleanParcelable

// type selects which parcelable class is created
class DefaultFactory(private val type: Int) : Parcelable.Creator<Any?> {
    /**
     * Every branch consumes bytes from the parcel's current position, so a type number that
     * differs from the one used when writing misreads all later data. Any type outside 0 to 22,
     * including negative values, falls through to ParcelImpl's creator.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        when (type) {
            0 -> {
                val sp = IntegerParcelable(parcel)
                // The constructor receives the parcel, and then one more value is read here
                // through readValue. A stored null stays null because of the Int? cast, while a
                // non-Int value throws ClassCastException.
                sp.value = parcel.readValue(IntegerParcelable::class.java.classLoader) as Int?
                return sp
            }

            // This type and types 2 and 5 read their own fields in their constructors; this
            // factory reads nothing extra for them.
            1 -> return BackStackRecordState(parcel)
            2 -> return BackStackState(parcel)
            3 -> {
                val info = a0_2()
                // The wire order is a string and then an int, so swapping these two reads would
                // shift every later field.
                info.a = parcel.readString()
                info.b = parcel.readInt()
                return info
            }
            4 -> {
                // Eight fields are read in this order: three string lists, a typed array, an int,
                // a string, and two typed lists. The nested array and lists use their element
                // types' CREATORs, so their elements are decoded recursively before the next field
                // is read.
                val storage = FragmentManagerState()
                storage.a = parcel.createStringArrayList()
                storage.b = parcel.createStringArrayList()
                storage.c = parcel.createTypedArray<BackStackRecordState>(BackStackRecordState.CREATOR)
                storage.d = parcel.readInt()
                storage.e = parcel.readString()
                storage.f = parcel.createStringArrayList()
                storage.g = parcel.createTypedArrayList<BackStackState>(
                    BackStackState.CREATOR
                )
                storage.h = parcel.createTypedArrayList<a0_2>(
                    a0_2.CREATOR
                )
                return storage
            }
            5 -> return k0_2(parcel)
            6 ->                 // read type of parcel storage
                return when (val storageType = parcel.readInt()) {
                    0 -> {
                        // read bytes and convert to proto
                        val bytes = parcel.createByteArray()
                        // A null byte array under storage type 0 makes the whole result null
                        // rather than raising an error.
                        if (bytes == null) {
                            null
                        } else {
                            val proto = S_2.y(bytes)
                            // v() becomes the message only when w() reports true; otherwise
                            // createErrorStatus receives null.
                            val errorMessage = if (proto.w()) proto.v() else null
                            // Create proper error
                            DataMapper.createErrorStatus(proto.u(), errorMessage)
                        }
                    }

                    1 -> {
                        // Storage type 1 gives c_2.a.a the parcel and a decoder lambda. The lambda
                        // builds the same error status as the inline path, and its result is
                        // returned unchanged.
                        c_2.a.a(parcel) { bytes: ByteArray ->
                            val proto = S_2.y(bytes)
                            DataMapper.createErrorStatus(proto.u(), if (proto.w()) proto.v() else null)
                        }
                    }

                    else -> {
                        // unknown storage type
                        throw java.lang.IllegalArgumentException("Unknown storage: $storageType")
                    }
                }
            // This uses the same two-way storage switch as type 6: 0 decodes inline bytes with
            // Q0_2.w, and 1 delegates to c_2.a.a.
            7 -> return when (val storageType = parcel.readInt()) {
                0 -> {
                    val bytes = parcel.createByteArray()
                    if (bytes == null) {
                        null
                    } else {
                        val proto = Q0_2.w(bytes)
                        AggregateDataRequest(proto)
                    }
                }

                1 -> {
                    c_2.a.a(parcel) { bytes: ByteArray -> AggregateDataRequest(Q0_2.w(bytes)) }
                }

                else -> {
                    // For example, a storage flag of 2 lands here and throws "Unknown storage: 2".
                    // Nothing after the flag is consumed.
                    throw IllegalArgumentException("Unknown storage: $storageType")
                }
            }
            // Same storage switch again, this time decoding with U0_2.z into a
            // ReadDataRangeRequest.
            8 -> return when (val storageType = parcel.readInt()) {
                0 -> {
                    val bytes = parcel.createByteArray()
                    if (bytes == null) {
                        null
                    } else {
                        val proto = U0_2.z(bytes)
                        ReadDataRangeRequest(proto)
                    }
                }

                1 -> {
                    c_2.a.a(parcel) { bytes: ByteArray -> ReadDataRangeRequest(U0_2.z(bytes)) }
                }

                else -> {
                    throw IllegalArgumentException("Unknown storage: $storageType")
                }
            }
            9 -> return when (val storageType = parcel.readInt()) {
                0 -> {
                    val bytes = parcel.createByteArray()
                    if (bytes == null) {
                        null
                    } else {
                        // The four accessors w, z, y and x supply the constructor arguments in
                        // that argument order, which differs from the letters' alphabetical order.
                        val opt = W0_2.B(bytes)
                        val packageName = opt.w()
                        val isTest = opt.z()
                        val deviceId = opt.y()
                        val requesterIdentity = opt.x()
                        RequestContext(packageName, isTest, deviceId, requesterIdentity)
                    }
                }
                1 -> {
                    c_2.a.a(parcel) { bytes: ByteArray ->
                        val opt = W0_2.B(bytes)
                        // The delegated path builds the same four-argument RequestContext as the
                        // inline path.
                        RequestContext(opt.w(), opt.z(), opt.y(), opt.x())
                    }
                }

                else -> {
                    throw IllegalArgumentException("Unknown storage: $storageType")
                }
            }
            10 -> {
                // The wire order is start, end, openAt, then validator, but the constructor takes
                // validator before openAt. The reads and the arguments must keep this mapping.
                val start = parcel.readParcelable<o_2>(o_2::class.java.classLoader)
                val end = parcel.readParcelable<o_2>(o_2::class.java.classLoader)
                val openAt = parcel.readParcelable<o_2>(o_2::class.java.classLoader)
                val validator = parcel.readParcelable<d_2>(d_2::class.java.classLoader)
                // This int follows the four parcelables and is read last, so it must be written
                // last.
                val rangeFieldsSelector = parcel.readInt()
                return CalendarConstraints(start, end, validator, openAt, rangeFieldsSelector)
            }

            11 -> {
                // A single long is all that this type stores.
                val id = parcel.readLong()
                return d_2(id)
            }

            12 -> {
                // Year is read before month, and o_2.a builds the value from the pair instead of a
                // constructor taking the parcel.
                val year = parcel.readInt()
                val month = parcel.readInt()
                return o_2.a(year, month)
            }

            // ActivityResult reads its own fields from the parcel through its creator.
            13 -> return ActivityResult.CREATOR.createFromParcel(parcel)
            14 -> {
                // The sender is required, and the non-null assertion throws NullPointerException
                // when the parcel holds null there. The fill-in intent may be null.
                val intentSender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
                val fillInIntent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
                val flagsMask = parcel.readInt()
                val flagsValues = parcel.readInt()
                // The parcel stores the mask before the values, but setFlags takes values first.
                // For example, a stored mask of 4 followed by values of 4 becomes setFlags(4, 4).
                return IntentSenderRequest.Builder(intentSender).setFillInIntent(fillInIntent).setFlags(flagsValues, flagsMask).build()
            }

            // Same storage switch, decoding with J0_2.v into a Permission.
            15 -> return when (val storageType = parcel.readInt()) {
                0 -> {
                    val byteArray = parcel.createByteArray()
                    if (byteArray == null) {
                        null
                    } else {
                        val proto = J0_2.v(byteArray)
                        Permission(proto)
                    }
                }

                1 -> {
                    c_2.a.a(parcel) { bytes: ByteArray -> Permission(J0_2.v(bytes)) }
                }

                else -> {
                    throw IllegalArgumentException("Unknown storage: $storageType")
                }
            }
            // Same storage switch, decoding with Y0_2.t into an AggregateResponseHolder.
            16 -> return when (val storageType = parcel.readInt()) {
                0 -> {
                    val bytes = parcel.createByteArray()
                    if (bytes == null) {
                        null
                    } else {
                        val proto = Y0_2.t(bytes)
                        AggregateResponseHolder(proto)
                    }
                }

                1 -> {
                    c_2.a.a(parcel) { bytes: ByteArray -> AggregateResponseHolder(Y0_2.t(bytes)) }
                }
                else -> {
                    throw IllegalArgumentException("Unknown storage: $storageType")
                }
            }

            // Same storage switch, decoding with Z0_2.t into a ReadRangeResponseHolder.
            17 -> return when (val storageType = parcel.readInt()) {
                0 -> {
                    val bytes = parcel.createByteArray()
                    if (bytes == null) {
                        null
                    } else {
                        val proto = Z0_2.t(bytes)
                        ReadRangeResponseHolder(proto)
                    }
                }

                1 -> {
                    c_2.a.a(parcel) { bytes: ByteArray -> ReadRangeResponseHolder(Z0_2.t(bytes)) }
                }

                else -> {
                    throw IllegalArgumentException("Unknown storage: $storageType")
                }
            }
            18 -> {
                val sp = BooleanParcelable(parcel)
                // Any nonzero byte counts as true. For example, 0x02 yields true and only 0x00
                // yields false.
                sp.value = parcel.readByte() != 0.toByte()
                return sp
            }

            19 -> {
                val holder = LinearLayoutState()
                holder.position = parcel.readInt()
                holder.offset = parcel.readInt()
                // Only the exact int 1 means true. A stored 2 or -1 decodes as false.
                holder.flag = parcel.readInt() == 1
                return holder
            }
            20 -> {
                val state = ArrayState()
                state.position = parcel.readInt()
                state.offset = parcel.readInt()
                state.flag = parcel.readInt() == 1
                // A count of zero or less leaves values as ArrayState initialises it. A positive
                // count allocates the array, and readIntArray then reads its own length prefix and
                // throws if that length differs from count.
                val count = parcel.readInt()
                if (count > 0) {
                    state.values = IntArray(count)
                    parcel.readIntArray(state.values!!)
                }
                return state
            }

            21 -> {
                val state = ListState()
                state.position = parcel.readInt()
                state.offset = parcel.readInt()
                state.firstCount = parcel.readInt()
                // Each of the two int arrays has its own count read immediately before it, so the
                // two arrays are read strictly in sequence.
                if (state.firstCount > 0) {
                    state.firstValues = IntArray(state.firstCount)
                    parcel.readIntArray(state.firstValues!!)
                }
                state.secondCount = parcel.readInt()
                if (state.secondCount > 0) {
                    state.secondValues = IntArray(state.secondCount)
                    parcel.readIntArray(state.secondValues!!)
                }
                // The three flags follow both arrays, and each is true only for the int 1.
                state.firstFlag = parcel.readInt() == 1
                state.secondFlag = parcel.readInt() == 1
                state.thirdFlag = parcel.readInt() == 1
                state.items =
                    parcel.readArrayList(ArrayState::class.java.classLoader)
                return state
            }

            22 -> {
                // As with type 0, the constructor takes the parcel, and one further int is then
                // read into value.
                val storage = IntParcelable(parcel)
                storage.value = parcel.readInt()
                return storage
            }

            else -> return ParcelImpl.CREATOR.createFromParcel(parcel)
        }
    }

    /**
     * The cast is unchecked because each branch creates an array of a specific element type.
     * Storing an object of a different class in the returned array would throw
     * ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // The type numbers match createFromParcel's branches one to one, and the fallback is a
        // ParcelImpl array, mirroring the else branch there.
        return when (type) {
            0 -> arrayOfNulls<IntegerParcelable>(size)
            1 -> arrayOfNulls<BackStackRecordState>(size)
            2 -> arrayOfNulls<BackStackState>(size)
            3 -> arrayOfNulls<a0_2>(size)
            4 -> arrayOfNulls<FragmentManagerState>(size)
            5 -> arrayOfNulls<k0_2>(size)
            6 -> arrayOfNulls<ErrorStatus>(size)
            7 -> arrayOfNulls<AggregateDataRequest>(size)
            8 -> arrayOfNulls<ReadDataRangeRequest>(size)
            9 -> arrayOfNulls<RequestContext>(size)
            10 -> arrayOfNulls<CalendarConstraints>(size)
            11 -> arrayOfNulls<d_2>(size)
            12 -> arrayOfNulls<o_2>(size)
            13 -> arrayOfNulls<ActivityResult>(size)
            14 -> arrayOfNulls<IntentSenderRequest>(size)
            15 -> arrayOfNulls<Permission>(size)
            16 -> arrayOfNulls<AggregateResponseHolder>(size)
            17 -> arrayOfNulls<ReadRangeResponseHolder>(size)
            18 -> arrayOfNulls<BooleanParcelable>(size)
            19 -> arrayOfNulls<LinearLayoutState>(size)
            20 -> arrayOfNulls<ArrayState>(size)
            21 -> arrayOfNulls<ListState>(size)
            22 -> arrayOfNulls<IntParcelable>(size)
            else -> arrayOfNulls<ParcelImpl>(size)
        } as Array<Any?>
    }
}

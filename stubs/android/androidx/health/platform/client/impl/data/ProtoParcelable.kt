// Stand-in for Health Connect's ProtoParcelable (connect-client internals, not served): a Parcelable that travels
// as its proto bytes. It writes the inline storage (0, then the bytes) that parcel.DefaultFactory reads back.
package androidx.health.platform.client.impl.data

import android.os.Parcel
import android.os.Parcelable
import androidx.health.platform.client.proto.ProtoBytes

abstract class ProtoParcelable(@JvmField val proto: ProtoBytes) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(0)
        out.writeByteArray(proto.bytes)
    }
}

// Stand-in for Health Connect's ReadDataRangeRequest (connect-client, not served): a ProtoParcelable around its U0_2 proto,
// type 8 of the merged parcel.DefaultFactory creator.
package androidx.health.platform.client.request

import android.os.Parcelable
import androidx.health.platform.client.impl.data.ProtoParcelable
import androidx.health.platform.client.proto.U0_2
import parcel.DefaultFactory

class ReadDataRangeRequest(proto: U0_2) : ProtoParcelable(proto) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = DefaultFactory(8) as Parcelable.Creator<ReadDataRangeRequest>
    }
}

// Stand-in for Health Connect's AggregateDataRequest (connect-client, not served): a ProtoParcelable around its Q0_2 proto,
// type 7 of the merged parcel.DefaultFactory creator.
package androidx.health.platform.client.request

import android.os.Parcelable
import androidx.health.platform.client.impl.data.ProtoParcelable
import androidx.health.platform.client.proto.Q0_2
import parcel.DefaultFactory

class AggregateDataRequest(proto: Q0_2) : ProtoParcelable(proto) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = DefaultFactory(7) as Parcelable.Creator<AggregateDataRequest>
    }
}

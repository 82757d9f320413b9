// Stand-in for Health Connect's AggregateDataResponse (R8-renamed response.AggregateResponseHolder; connect-client, not served): a
// ProtoParcelable around its Y0_2 proto, type 16 of the merged parcel.DefaultFactory creator.
package response

import android.os.Parcelable
import androidx.health.platform.client.impl.data.ProtoParcelable
import androidx.health.platform.client.proto.Y0_2
import parcel.DefaultFactory

class AggregateResponseHolder(proto: Y0_2) : ProtoParcelable(proto) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = DefaultFactory(16) as Parcelable.Creator<AggregateResponseHolder>
    }
}

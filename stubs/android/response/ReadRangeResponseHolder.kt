// Stand-in for Health Connect's ReadDataRangeResponse (R8-renamed response.ReadRangeResponseHolder; connect-client, not served): a
// ProtoParcelable around its Z0_2 proto, type 17 of the merged parcel.DefaultFactory creator.
package response

import android.os.Parcelable
import androidx.health.platform.client.impl.data.ProtoParcelable
import androidx.health.platform.client.proto.Z0_2
import parcel.DefaultFactory

class ReadRangeResponseHolder(proto: Z0_2) : ProtoParcelable(proto) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = DefaultFactory(17) as Parcelable.Creator<ReadRangeResponseHolder>
    }
}

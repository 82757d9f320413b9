// Stand-in for Health Connect's Permission (connect-client, not served): a ProtoParcelable around its J0_2 proto,
// type 15 of the merged parcel.DefaultFactory creator.
package androidx.health.platform.client.permission

import android.os.Parcelable
import androidx.health.platform.client.impl.data.ProtoParcelable
import androidx.health.platform.client.proto.J0_2
import parcel.DefaultFactory

class Permission(proto: J0_2) : ProtoParcelable(proto) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = DefaultFactory(15) as Parcelable.Creator<Permission>
    }
}

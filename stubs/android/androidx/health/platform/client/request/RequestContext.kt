// Stand-in for Health Connect's RequestContext (connect-client, not served): who asks the service (calling
// package, SDK version, permission token, in-foreground flag); it travels as its proto (W0_2 field order),
// type 9 of the merged parcel.DefaultFactory creator.
package androidx.health.platform.client.request

import android.os.Parcelable
import androidx.health.platform.client.impl.data.ProtoParcelable
import androidx.health.platform.client.proto.ProtoBytes
import androidx.health.platform.client.proto.W0_2
import parcel.DefaultFactory

class RequestContext(
    @JvmField val callingPackage: String,
    @JvmField val sdkVersion: Int,
    @JvmField val permissionToken: String?,
    @JvmField val isInForeground: Boolean,
) : ProtoParcelable(W0_2(ProtoBytes.build(1 to callingPackage, 2 to sdkVersion, 3 to permissionToken, 4 to isInForeground))) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = DefaultFactory(9) as Parcelable.Creator<RequestContext>
    }
}

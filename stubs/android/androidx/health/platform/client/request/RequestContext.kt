// Stand-in for Health Connect's RequestContext (connect-client, not served): who asks the service (calling
// package, SDK version, permission token, in-foreground flag); it travels as its proto (W0_2 field order, written
// with wire-runtime's ProtoWriter), type 9 of the merged parcel.DefaultFactory creator.
package androidx.health.platform.client.request

import android.os.Parcelable
import androidx.health.platform.client.impl.data.ProtoParcelable
import androidx.health.platform.client.proto.W0_2
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoWriter
import okio.Buffer
import parcel.DefaultFactory

class RequestContext(
    @JvmField val callingPackage: String,
    @JvmField val sdkVersion: Int,
    @JvmField val permissionToken: String?,
    @JvmField val isInForeground: Boolean,
) : ProtoParcelable(W0_2(Buffer().also {
    val writer = ProtoWriter(it)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, callingPackage)
    ProtoAdapter.INT32.encodeWithTag(writer, 2, sdkVersion)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, permissionToken)
    ProtoAdapter.BOOL.encodeWithTag(writer, 4, isInForeground)
}.readByteArray())) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = DefaultFactory(9) as Parcelable.Creator<RequestContext>
    }
}

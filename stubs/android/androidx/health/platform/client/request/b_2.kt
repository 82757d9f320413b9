// Stand-in for a Health Connect request parcelable (R8-renamed androidx.health.platform.client.request.b_2), the one
// IHealthDataService transaction 16 carries; the connect-client internals are not served. It travels as its proto.
package androidx.health.platform.client.request

import androidx.health.platform.client.impl.data.ProtoParcelable
import androidx.health.platform.client.proto.ProtoBytes

open class b_2(proto: ProtoBytes) : ProtoParcelable(proto)

// Stand-in for the AIDL _Parcel helper of Health Connect's IHealthDataService proxy (R8-renamed
// parcel.ParcelHelper); the connect-client internals are not served. writeParcelable = Parcel.writeTypedObject: 0 for
// null, else 1 and the value.
package parcel

import android.os.Parcel
import android.os.Parcelable

object ParcelHelper {
    @JvmStatic fun writeParcelable(parcel: Parcel, value: Parcelable?) = parcel.writeTypedObject(value, 0)
}

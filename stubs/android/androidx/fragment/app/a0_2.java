// Stand-in for fragment FragmentManager.LaunchedFragmentInfo (R8-renamed androidx.fragment.app.a0_2), type 3 of the
// merged parcel.DefaultFactory creator. The served fragment 1.3.6 keeps that class package-private. a = the
// fragment's who, b = the request code.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

public final class a0_2 implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<a0_2> CREATOR = (Parcelable.Creator) new parcel.DefaultFactory(3);

    public String a;
    public int b;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeInt(b);
    }
}

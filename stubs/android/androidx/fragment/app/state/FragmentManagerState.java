// Stand-in for androidx.fragment.app.FragmentManagerState as fragment 1.4+ has it, type 4 of the merged
// parcel.DefaultFactory creator. The served fragment 1.3.6 has a package-private class of that name with other
// fields, so this one stands beside it. a = active whos, b = added whos, c = back stack records, d = back stack
// index, e = primary navigation fragment's who, f/g = saved back stack names and states, h = launched fragments.
package androidx.fragment.app.state;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.fragment.app.BackStackRecordState;
import androidx.fragment.app.a0_2;
import java.util.ArrayList;

public final class FragmentManagerState implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<FragmentManagerState> CREATOR = (Parcelable.Creator) new parcel.DefaultFactory(4);

    public ArrayList<String> a;
    public ArrayList<String> b;
    public BackStackRecordState[] c;
    public int d;
    public String e;
    public ArrayList<String> f;
    public ArrayList<BackStackState> g;
    public ArrayList<a0_2> h;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(a);
        dest.writeStringList(b);
        dest.writeTypedArray(c, flags);
        dest.writeInt(d);
        dest.writeString(e);
        dest.writeStringList(f);
        dest.writeTypedList(g);
        dest.writeTypedList(h);
    }
}

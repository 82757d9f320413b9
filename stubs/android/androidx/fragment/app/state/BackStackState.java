// Stand-in for androidx.fragment.app.BackStackState as fragment 1.4+ has it (a saved named back stack: its
// fragments' whos and its records), type 2 of the merged parcel.DefaultFactory creator. The served fragment 1.3.6
// has a package-private class of that name with another meaning (the record), so this one stands beside it.
package androidx.fragment.app.state;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.fragment.app.BackStackRecordState;
import java.util.List;

public final class BackStackState implements Parcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<BackStackState> CREATOR = (Parcelable.Creator) new parcel.DefaultFactory(2);

    public final List<String> fragments;
    public final List<BackStackRecordState> transactions;

    public BackStackState(Parcel in) {
        fragments = in.createStringArrayList();
        transactions = in.createTypedArrayList(BackStackRecordState.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(fragments);
        dest.writeTypedList(transactions);
    }
}

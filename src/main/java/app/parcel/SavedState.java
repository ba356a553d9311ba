/*
 * Carries a name, three flags and a binder across a Parcel in the same safe-parcel layout as
 * Connection. Here the binder is field 4 instead of 2, so SavedStateCreator must read field 4 as
 * the binder.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcelwriter.SafeParcelWriter;
import safeparcel.SafeParcelableBase;

/**
 * Five values written as safe-parcel fields 1 to 5, in the order SavedStateCreator reads them.
 */
public final class SavedState extends SafeParcelableBase {

    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
    public final String name;
    public final boolean flag1;
    public final boolean flag2;
    public final IBinder binder;
    public final boolean flag3;

    public SavedState(String name, boolean flag1, boolean flag2, IBinder binder, boolean flag3) {
        this.name = name;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.binder = binder;
        this.flag3 = flag3;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // Field numbers identify each value; renumbering one here means changing SavedStateCreator
        // to match.
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 1, name);
        SafeParcelWriter.writeBoolean(parcel, 2, flag1);
        SafeParcelWriter.writeBoolean(parcel, 3, flag2);
        SafeParcelWriter.writeBinder(parcel, 4, binder);
        SafeParcelWriter.writeBoolean(parcel, 5, flag3);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

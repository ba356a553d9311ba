/*
 * Carries a name, a binder and two flags across a Parcel. writeToParcel writes them inside an
 * object header, and the CREATOR, a ConnectionCreator, reads them back by field number.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcelwriter.SafeParcelWriter;
import safeparcel.SafeParcelableBase;

/**
 * Four values written as safe-parcel fields 1 to 4, in the order ConnectionCreator reads them.
 */
public final class Connection extends SafeParcelableBase {

    public static final Parcelable.Creator<Connection> CREATOR = new ConnectionCreator();
    public final String name;
    public final IBinder binder;
    public final boolean flag1;
    public final boolean flag2;

    public Connection(String name, IBinder binder, boolean flag1, boolean flag2) {
        this.name = name;
        this.binder = binder;
        this.flag1 = flag1;
        this.flag2 = flag2;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position that beginObjectHeader returns must be passed to finishObjectHeader,
        // which then records the object's length.
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 1, name);
        SafeParcelWriter.writeBinder(parcel, 2, binder);
        SafeParcelWriter.writeBoolean(parcel, 3, flag1);
        SafeParcelWriter.writeBoolean(parcel, 4, flag2);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

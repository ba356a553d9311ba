/*
 * Rebuilds a Connection from a parcel written as a header-delimited object. A loop reads one field
 * header at a time, dispatches on the field id and stops at the object's end, and the position is
 * then checked against that end. Field ids 1 to 4 carry the name, binder and two flags; any other
 * id is skipped, so unknown fields don't break the read.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelUtils;

public final class ConnectionCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's data ends; a missing field leaves its variable at null or
        // false.
        int end = ParcelUtils.readObjectHeader(parcel);
        String name = null;
        boolean flag1 = false;
        boolean flag2 = false;
        IBinder binder = null;
        do {
            if(parcel.dataPosition() >= end)
                break;
            int header = parcel.readInt();
            // The char cast keeps only the header's low 16 bits, which hold the field id.
            switch((char)header) {
            case 1:
                name = ParcelUtils.readString(parcel, header);
                break;

            case 2:
                binder = ParcelUtils.readBinder(parcel, header);
                break;

            case 3:
                flag1 = ParcelUtils.readBoolean(parcel, header);
                break;

            case 4:
                flag2 = ParcelUtils.readBoolean(parcel, header);
                break;

            default:
                ParcelUtils.skipField(parcel, header);
                break;
            }
        } while(true);
        ParcelUtils.ensureAtEnd(parcel, end);
        return new Connection(name, binder, flag1, flag2);
    }

    public final Object[] newArray(int size) {
        return new Connection[size];
    }
}

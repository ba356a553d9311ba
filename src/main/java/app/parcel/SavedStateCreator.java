/*
 * Rebuilds a SavedState from a parcel by reading one field header at a time until the object's
 * end. Id 1 is the name, 2 and 3 are flags, 4 a binder and 5 a third flag, and any other id is
 * skipped so added fields don't stop the read. The position is then checked against the end.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelUtils;

public final class SavedStateCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        // end is the position where this object's data ends; fields are read until the parcel
        // position reaches it, and any field not present keeps its default of null or false.
        int end = ParcelUtils.readObjectHeader(parcel);
        String name = null;
        IBinder binder =  null;
        boolean flag1 = false;
        boolean flag2 = false;
        boolean flag3 = false;
        do {
            if(parcel.dataPosition() >= end)
                break;
            int header = parcel.readInt();
            // Only the header's low 16 bits, kept by the char cast, select the field.
            switch((char)header) {
            case 1:
                name = ParcelUtils.readString(parcel, header);
                break;

            case 2:
                flag1 = ParcelUtils.readBoolean(parcel, header);
                break;

            case 3:
                flag2 = ParcelUtils.readBoolean(parcel, header);
                break;

            case 4:
                binder = ParcelUtils.readBinder(parcel, header);
                break;

            case 5:
                flag3 = ParcelUtils.readBoolean(parcel, header);
                break;

            default:
                ParcelUtils.skipField(parcel, header);
                break;
            }
        } while(true);
        ParcelUtils.ensureAtEnd(parcel, end);
        // Arguments follow field-id order rather than the order in which the locals are declared.
        return new SavedState(name, flag1, flag2, binder, flag3);
    }

    public final Object[] newArray(int size) {
        return new SavedState[size];
    }
}

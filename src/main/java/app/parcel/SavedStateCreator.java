package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelUtils;

public final class SavedStateCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        // l is the end position of this object's data; fields are read until the parcel position
        // reaches it, and any field not present keeps its default of null or false.
        int l = ParcelUtils.readObjectHeader(parcel);
        String s = null;
        IBinder ibinder =  null;
        boolean flag = false;
        boolean flag1 = false;
        boolean flag2 = false;
        do {
            if(parcel.dataPosition() >= l)
                break;
            int i1 = parcel.readInt();
            // Only the low 16 bits of the header pick the field id, but each reader is still given
            // the whole header.
            switch((char)i1) {
            case 1: // '\001'
                s = ParcelUtils.readString(parcel, i1);
                break;

            case 2: // '\002'
                flag = ParcelUtils.readBoolean(parcel, i1);
                break;

            case 3: // '\003'
                flag1 = ParcelUtils.readBoolean(parcel, i1);
                break;

            case 4: // '\004'
                ibinder = ParcelUtils.readBinder(parcel, i1);
                break;

            case 5: // '\005'
                flag2 = ParcelUtils.readBoolean(parcel, i1);
                break;

            default:
                // Unknown ids are skipped rather than rejected, so a parcel with extra fields
                // still reads.
                ParcelUtils.skipField(parcel, i1);
                break;
            }
        } while(true);
        ParcelUtils.ensureAtEnd(parcel, l);
        // Arguments follow field ids 1 to 5 in order.
        return new SavedState(s, flag, flag1, ibinder, flag2);
    }

    public final Object[] newArray(int i) {
        return new SavedState[i];
    }
}

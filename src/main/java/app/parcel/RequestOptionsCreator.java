package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelUtils;

public final class RequestOptionsCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        // Fields are read until the position reaches the object's end l; absent fields keep false,
        // null and 0.
        int l = ParcelUtils.readObjectHeader(parcel);
        String s = null;
        boolean flag = false;
        int i = 0;
        do {
            if(parcel.dataPosition() >= l)
                break;
            int i1 = parcel.readInt();
            // Ids match RequestOptions.writeToParcel: 1 enabled, 2 label, 3 mode.
            switch((char)i1) {
            case 1: // '\001'
                flag = ParcelUtils.readBoolean(parcel, i1);
                break;

            case 2: // '\002'
                s = ParcelUtils.readString(parcel, i1);
                break;

            case 3: // '\003'
                i = ParcelUtils.readInt(parcel, i1);
                break;

            default:
                ParcelUtils.skipField(parcel, i1);
                break;
            }
        } while(true);
        ParcelUtils.ensureAtEnd(parcel, l);
        // mode goes through the constructor, so an out-of-range value read here becomes 0.
        return new RequestOptions(i, s, flag);
    }

    public final Object[] newArray(int i) {
        return new RequestOptions[i];
    }
}

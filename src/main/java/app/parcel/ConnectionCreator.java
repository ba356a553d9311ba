package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelUtils;

public final class ConnectionCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        // l marks where this object's data ends; a missing field leaves its variable at null or
        // false.
        int l = ParcelUtils.readObjectHeader(parcel);
        String s = null;
        boolean flag = false;
        boolean flag1 = false;
        IBinder ibinder = null;
        do {
            if(parcel.dataPosition() >= l)
                break;
            int i = parcel.readInt();
            // Ids 1 string, 2 binder, 3 and 4 flags; only the header's low 16 bits select the
            // case.
            switch((char)i) {
            case 1: // '\001'
                s = ParcelUtils.readString(parcel, i);
                break;

            case 2: // '\002'
                ibinder = ParcelUtils.readBinder(parcel, i);
                break;

            case 3: // '\003'
                flag = ParcelUtils.readBoolean(parcel, i);
                break;

            case 4: // '\004'
                flag1 = ParcelUtils.readBoolean(parcel, i);
                break;

            default:
                // Unknown ids are skipped so parcels with extra fields still read.
                ParcelUtils.skipField(parcel, i);
                break;
            }
        } while(true);
        ParcelUtils.ensureAtEnd(parcel, l);
        // Arguments follow field ids 1 to 4 in order.
        return new Connection(s, ibinder, flag, flag1);
    }

    public final Object[] newArray(int i) {
        return new Connection[i];
    }
}

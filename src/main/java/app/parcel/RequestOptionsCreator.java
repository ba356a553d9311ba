/*
 * Rebuilds a RequestOptions from a parcel by reading field headers up to the object's end: id 1 is
 * enabled, 2 the label, 3 the mode, and any other id is skipped.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelUtils;

public final class RequestOptionsCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        // Fields are read until the position reaches the object's end; absent fields keep false,
        // null and 0.
        int end = ParcelUtils.readObjectHeader(parcel);
        String label = null;
        boolean enabled = false;
        int mode = 0;
        do {
            if(parcel.dataPosition() >= end)
                break;
            int header = parcel.readInt();
            // The char cast keeps only the header's low 16 bits, which hold the field id.
            switch((char)header) {
            case 1:
                enabled = ParcelUtils.readBoolean(parcel, header);
                break;

            case 2:
                label = ParcelUtils.readString(parcel, header);
                break;

            case 3:
                mode = ParcelUtils.readInt(parcel, header);
                break;

            default:
                ParcelUtils.skipField(parcel, header);
                break;
            }
        } while(true);
        ParcelUtils.ensureAtEnd(parcel, end);
        // The constructor takes mode first and maps it again, so a mode read outside 0..5, such as
        // 9, ends as 0.
        return new RequestOptions(mode, label, enabled);
    }

    public final Object[] newArray(int size) {
        return new RequestOptions[size];
    }
}

package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelwriter.SafeParcelWriter;
import safeparcel.SafeParcelableBase;

public final class RequestOptions extends SafeParcelableBase {

    public static final Parcelable.Creator<RequestOptions> CREATOR = new RequestOptionsCreator();
    public final boolean enabled;
    public final String label;
    public final int mode;

    public RequestOptions(int i, String s, boolean flag) {
        enabled = flag;
        label = s;
        // mode keeps i when it is one of 0..5, otherwise it falls back to 0
        int[] values = {1, 2, 3, 4, 5, 6};
        // Starts at 1 so an i outside the table ends as mode 0; e.g. i=3 matches k=4 and gives
        // mode 3, while i=7 or i=-1 gives 0.
        int i1 = 1;
        int j = 0;
        do {
            if(j >= 6)
                break;
            int k = values[j];
            if(k == 0)
                throw null;
            if(k - 1 == i) {
                i1 = k;
                break;
            }
            j++;
        } while(true);
        mode = i1 - 1;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // The flags argument is not used; i is reused to hold the header position passed to
        // finishObjectHeader.
        i = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // Field ids 1, 2 and 3 must match the cases in RequestOptionsCreator; enabled goes out as
        // a 4-byte int.
        SafeParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(enabled ? 1 : 0);
        SafeParcelWriter.writeString(parcel, 2, label);
        SafeParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(mode);
        SafeParcelWriter.finishObjectHeader(parcel, i);
    }
}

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

    public RequestOptions(int requestedMode, String labelText, boolean isEnabled) {
        enabled = isEnabled;
        label = labelText;
        // mode keeps requestedMode when it is one of 0..5, otherwise it falls back to 0
        int[] values = {1, 2, 3, 4, 5, 6};
        // Starts at 1 so a requestedMode outside the table ends as mode 0; e.g. 3 matches the
        // value 4 and gives mode 3, while 7 or -1 gives 0.
        int matched = 1;
        int index = 0;
        do {
            if(index >= 6)
                break;
            int value = values[index];
            if(value == 0)
                throw null;
            if(value - 1 == requestedMode) {
                matched = value;
                break;
            }
            index++;
        } while(true);
        mode = matched - 1;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // Field ids 1, 2 and 3 must match the cases in RequestOptionsCreator; enabled goes out as
        // a 4-byte int.
        SafeParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(enabled ? 1 : 0);
        SafeParcelWriter.writeString(parcel, 2, label);
        SafeParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(mode);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

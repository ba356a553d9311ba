// Stands in for Play Services' AbstractSafeParcelable (base of parcelables written with SafeParcelWriter).
package safeparcel;

import android.os.Parcelable;

public abstract class SafeParcelableBase implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}

/*
 * Records a start both as wall-clock microseconds and as a System.nanoTime reading; elapsed times
 * come only from nanoTime differences, while the wall time is kept to be read back. Both longs are
 * parceled wall time first, and CREATOR reads them back in that order.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.TimeUnit;

public final class Stopwatch
    implements Parcelable
{

    public static final Parcelable.Creator<Stopwatch> CREATOR = new Parcelable.Creator() {
        public final Object createFromParcel(Parcel parcel)
        {
            // The int constructor skips reading the clocks, since both fields are overwritten
            // right away.
            Stopwatch stopwatch = new Stopwatch(0);
            stopwatch.wallTimeMicros = parcel.readLong();
            stopwatch.nanoStart = parcel.readLong();
            return stopwatch;
        }

        public final Object[] newArray(int size) {
            return new Stopwatch[size];
        }

    };
    public long nanoStart;
    public long wallTimeMicros;

    public Stopwatch()
    {
        // Converted from milliseconds, so it has only millisecond precision: 1500 ms becomes
        // 1500000 µs.
        wallTimeMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        nanoStart = System.nanoTime();
    }

    public final long elapsedMicros()
    {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - nanoStart);
    }

    public final long elapsedMicrosSince(Stopwatch stopwatch)
    {
        // Positive when the other stopwatch started later; e.g. starts at 1000000 ns and 3500000
        // ns give 2500 µs, with toMicros truncating any remainder.
        return TimeUnit.NANOSECONDS.toMicros(stopwatch.nanoStart - nanoStart);
    }

    public final long getWallTimeMicros()
    {
        return wallTimeMicros;
    }

    public final void restart()
    {
        wallTimeMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        nanoStart = System.nanoTime();
    }

    public final int describeContents()
    {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeLong(wallTimeMicros);
        parcel.writeLong(nanoStart);
    }

    // Leaves both times at zero; the fields are filled in when read from a parcel
    public Stopwatch(int i)
    {
    }

}

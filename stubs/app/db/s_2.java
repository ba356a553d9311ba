// Stands in for androidx.room.RoomDatabase (its transaction calls under scrambled names).
package app.db;

import androidx.room.RoomDatabase;

public abstract class s_2 extends RoomDatabase {

    /** beginTransaction. */
    public void c() {
        beginTransaction();
    }

    /** setTransactionSuccessful. */
    public void k() {
        setTransactionSuccessful();
    }

    /** endTransaction. */
    public void i() {
        endTransaction();
    }
}

/*
 * Supplies the shared statement that empties the coupons table; CouponDaoImpl.deleteAll acquires,
 * runs and releases it inside a transaction.
 */
package app.coupons.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CouponDeleteAllQuery extends SharedSQLiteStatement {
    public CouponDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM banggood_coupons";
    }
}

/*
 * Supplies the shared update that sets isFavourite on every row with one productID;
 * CouponDaoImpl.updateFavourite binds the flag first and the productID second.
 */
package app.coupons.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CouponFavouriteUpdateQuery extends SharedSQLiteStatement {
    public CouponFavouriteUpdateQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE banggood_coupons SET isFavourite = ? WHERE productID = ?";
    }
}

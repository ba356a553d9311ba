/*
 * Supplies the shared statement that removes every favourite_products row;
 * FavouriteProductDaoImpl.deleteAll acquires, runs and releases it inside a transaction.
 */
package app.coupons.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FavouriteProductDeleteAllQuery extends SharedSQLiteStatement {
    public FavouriteProductDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM favourite_products";
    }
}

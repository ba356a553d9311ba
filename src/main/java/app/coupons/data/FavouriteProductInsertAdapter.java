/*
 * Binds a FavouriteProduct into the favourite_products insert used by
 * FavouriteProductDaoImpl.insert.
 */
package app.coupons.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.entity.FavouriteProduct;

public final class FavouriteProductInsertAdapter extends EntityInsertionAdapter<FavouriteProduct> {
    public FavouriteProductInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE: on a UNIQUE or PRIMARY KEY clash, the old row is deleted and this one is
        // inserted.
        return "INSERT OR REPLACE INTO `favourite_products` (`productID`,`isFavourite`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, FavouriteProduct value) {
        if (value.productID == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.productID);
        }
        // Stores true as 1 and false as 0, which matches the isFavourite = 1 filter in
        // loadFavourites.
        stmt.bindLong(2, (long) (value.isFavourite ? 1 : 0));
    }
}

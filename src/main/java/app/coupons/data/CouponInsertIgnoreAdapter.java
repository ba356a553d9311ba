/*
 * Turns Product objects into rows of the coupons table for CouponDaoImpl.insertIgnoreAll, which
 * runs the whole list in one transaction. The base adapter compiles the INSERT from createQuery,
 * then calls bind once per product before executing it.
 */
package app.coupons.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.Product;

public final class CouponInsertIgnoreAdapter extends EntityInsertionAdapter<Product> {
    public CouponInsertIgnoreAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR IGNORE: a row that would break a UNIQUE or PRIMARY KEY constraint is skipped, so the
        // stored row, including its isFavourite, stays as it was.
        return "INSERT OR IGNORE INTO `banggood_coupons` (`uuid`,`name`,`category`,`couponCode`,`couponDate`,`price`,`buyURL`,`warehouseLocation`,`warehouseLocationIcons`,`imageURL`,`productID`,`timestamp`,`isFavourite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Product value) {
        if (value.uuid == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.uuid);
        }
        if (value.name == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.name);
        }
        if (value.category == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.category);
        }
        if (value.couponCode == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.couponCode);
        }
        if (value.couponDate == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.couponDate);
        }
        // The float price is widened to double, the type used to bind reals.
        stmt.bindDouble(6, (double) value.price);
        if (value.buyURL == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.buyURL);
        }
        if (value.warehouseLocation == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.warehouseLocation);
        }
        if (value.warehouseLocationIcons == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.warehouseLocationIcons);
        }
        if (value.imageURL == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, value.imageURL);
        }
        if (value.productID == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, value.productID);
        }
        stmt.bindLong(12, value.timestamp);
        // The boolean is stored as an integer, true as 1 and false as 0, which is the value
        // observeFavouriteCoupons compares against.
        stmt.bindLong(13, (long) (value.isFavourite ? 1 : 0));
    }
}

/*
 * Paging source for the coupon search. CouponDaoImpl.searchCoupons passes its bound query, the
 * database and the coupons table name to the base class, which runs the query one page at a time
 * and watches that table for changes. For each page it calls convertRows, which turns the cursor
 * into Product objects the same way CouponListCallable does.
 */
package app.coupons.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import app.model.Product;

import java.util.ArrayList;
import java.util.List;

public final class CouponLiveData extends LimitOffsetPagingSource<Product> {
    public CouponLiveData(RoomSQLiteQuery statement, RoomDatabase database, String[] tableNames) {
        super(statement, database, tableNames);
    }

    /**
     * Called with the cursor of one page. The cursor is read to its end but is not closed here.
     */
    @Override
    public List<Product> convertRows(Cursor cursor) {
        String uuid;
        String productID;
        // Positions come from column names, so the mapping works whatever column order SELECT *
        // returns; a missing column throws.
        int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
        int couponCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "couponCode");
        int couponDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "couponDate");
        int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
        int buyURLIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buyURL");
        int warehouseLocationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "warehouseLocation");
        int warehouseLocationIconsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "warehouseLocationIcons");
        int imageURLIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageURL");
        int productIDIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productID");
        int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
        int isFavouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
        // Sized to the page's row count.
        List<Product> coupons = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // A NULL column becomes a null field, not a string.
            if (cursor.isNull(uuidIndex)) {
                uuid = null;
            } else {
                uuid = cursor.getString(uuidIndex);
            }
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            String category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
            String couponCode = cursor.isNull(couponCodeIndex) ? null : cursor.getString(couponCodeIndex);
            String couponDate = cursor.isNull(couponDateIndex) ? null : cursor.getString(couponDateIndex);
            // price and timestamp are read without a NULL check.
            float price = cursor.getFloat(priceIndex);
            String buyURL = cursor.isNull(buyURLIndex) ? null : cursor.getString(buyURLIndex);
            String warehouseLocation = cursor.isNull(warehouseLocationIndex) ? null : cursor.getString(warehouseLocationIndex);
            String warehouseLocationIcons = cursor.isNull(warehouseLocationIconsIndex) ? null : cursor.getString(warehouseLocationIconsIndex);
            String imageURL = cursor.isNull(imageURLIndex) ? null : cursor.getString(imageURLIndex);
            if (cursor.isNull(productIDIndex)) {
                productID = null;
            } else {
                productID = cursor.getString(productIDIndex);
            }
            long timestamp = cursor.getLong(timestampIndex);
            // Any non-zero integer means favourite.
            boolean isFavourite = cursor.getInt(isFavouriteIndex) != 0;
            coupons.add(new Product(uuid, name, category, couponCode, couponDate, price, buyURL, warehouseLocation, warehouseLocationIcons, imageURL, productID, timestamp, isFavourite));
        }
        // Rows keep the cursor's order, which is newest first for the search query.
        return coupons;
    }
}

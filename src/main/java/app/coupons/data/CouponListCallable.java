/*
 * Maps a coupon query's cursor into a list of Product objects for the Flows built in
 * CouponDaoImpl. Each time the Flow re-runs, call queries the DAO's database with the same stored
 * statement and reads every column by name. It closes the cursor whether the read succeeds or
 * fails.
 */
package app.coupons.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import app.model.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CouponListCallable implements Callable<List<Product>> {
    /**
     * The DAO is used only to reach its database.
     */
    public final CouponDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public CouponListCallable(CouponDaoImpl couponDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = couponDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    // The query is kept for every re-run of the flow and released only when this callable is collected.
    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public List<Product> call() {
        String uuid;
        boolean isFavourite;
        String productID;
        Cursor cursor = this.dao.database.query(this.statement);
        try {
            // Column indexes are looked up by name once per run, not once per row; a missing
            // column throws before any row is read.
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
            // The capacity is the row count, so the list never grows while it fills.
            ArrayList coupons = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each text column is checked for NULL first, so a NULL stays null instead of
                // being read as a string.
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
                // Any non-zero value counts as favourite: 1 or 2 gives true, and 0 gives false.
                if (cursor.getInt(isFavouriteIndex) != 0) {
                    isFavourite = true;
                } else {
                    isFavourite = false;
                }
                coupons.add(new Product(uuid, name, category, couponCode, couponDate, price, buyURL, warehouseLocation, warehouseLocationIcons, imageURL, productID, timestamp, isFavourite));
            }
            // The cursor is closed here on success and in the catch on failure. The statement is
            // not released, so the next run can use it again.
            cursor.close();
            return coupons;
        } catch (Throwable th) {
            cursor.close();
            // The original error is rethrown after closing, so the Flow sees the failure.
            throw th;
        }
    }
}

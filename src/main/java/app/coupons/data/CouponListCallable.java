package app.coupons.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import app.model.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each row of the coupon query to a Coupon. It may be called many times with the same
 * statement.
 */
public final class CouponListCallable implements Callable<List<Product>> {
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
        String str;
        boolean z;
        String str2;
        // The statement is not released here, because later runs reuse it.
        Cursor cursor = this.dao.database.query(this.statement);
        try {
            // Indices are looked up by name, so the column order of SELECT * does not matter. A
            // missing column throws IllegalArgumentException.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "couponCode");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "couponDate");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "buyURL");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "warehouseLocation");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "warehouseLocationIcons");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, "imageURL");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor, "productID");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                if (cursor.isNull(columnIndex)) {
                    str = null;
                } else {
                    str = cursor.getString(columnIndex);
                }
                String string = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                String string2 = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                String string3 = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                String string4 = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                // price, timestamp and isFavourite have no null check. A NULL there yields
                // whatever the cursor returns for NULL rather than null.
                float f = cursor.getFloat(columnIndex6);
                String string5 = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
                String string6 = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
                String string7 = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
                String string8 = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
                if (cursor.isNull(columnIndex11)) {
                    str2 = null;
                } else {
                    str2 = cursor.getString(columnIndex11);
                }
                long j = cursor.getLong(columnIndex12);
                // Any non-zero integer counts as favourite.
                if (cursor.getInt(columnIndex13) != 0) {
                    z = true;
                } else {
                    z = false;
                }
                // Argument order must follow the Coupon constructor. Swapping two String columns
                // still compiles but fills the wrong fields.
                arrayList.add(new Product(str, string, string2, string3, string4, f, string5, string6, string7, string8, str2, j, z));
            }
            // The cursor is closed on success and in the catch, so it is never left open. The
            // exception is rethrown unchanged.
            cursor.close();
            return arrayList;
        } catch (Throwable th) {
            cursor.close();
            throw th;
        }
    }
}

package app.coupons.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import app.model.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging source over a bound query. The base class pages it with LIMIT/OFFSET and calls
 * convertRows for each page.
 */
public final class CouponLiveData extends LimitOffsetPagingSource<Product> {
    public CouponLiveData(RoomSQLiteQuery statement, RoomDatabase database, String[] tableNames) {
        super(statement, database, tableNames);
    }

    @Override
    public List<Product> convertRows(Cursor cursor) {
        String str;
        String str2;
        // Columns are found by name, so their order in the page query does not matter. A missing
        // column throws.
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
        // Sized from the page's row count. An empty page gives an empty list.
        List<Product> arrayList = new ArrayList<>(cursor.getCount());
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
            // price, timestamp and isFavourite skip the null check. A NULL yields the cursor's
            // value for NULL, not null.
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
            // Any non-zero value counts as favourite.
            boolean z = cursor.getInt(columnIndex13) != 0;
            // Argument order follows the Coupon constructor and must stay in step with
            // CouponListCallable.
            arrayList.add(new Product(str, string, string2, string3, string4, f, string5, string6, string7, string8, str2, j, z));
        }
        return arrayList;
    }
}

/*
 * Stores and reads favourite markers in a favourite_products table kept apart from the coupons
 * table, each row a productID with a flag. insert and deleteAll run as blocking transactions
 * through their helpers. loadFavourites reads the flagged rows into a list at once.
 */
package app.coupons.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.entity.FavouriteProduct;

import java.util.ArrayList;

public final class FavouriteProductDaoImpl implements FavouriteProductDao {
    public final FavouriteProductDeleteAllQuery deleteAllQuery;
    public final RoomDatabase database;
    public final FavouriteProductInsertAdapter insertAdapter;

    public FavouriteProductDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new FavouriteProductInsertAdapter(database);
        this.deleteAllQuery = new FavouriteProductDeleteAllQuery(database);
    }

    @Override
    public void insert(FavouriteProduct product) {
        // Room's guard against this blocking call running inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The insert statement is acquired inside the transaction and released before the
            // commit, whether or not executeInsert threw.
            SupportSQLiteStatement stmt = this.insertAdapter.acquire();
            try {
                this.insertAdapter.bind(stmt, product);
                stmt.executeInsert();
            } finally {
                this.insertAdapter.release(stmt);
            }
            // Reached only if the insert did not throw; otherwise endTransaction rolls back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.deleteAllQuery.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after the transaction ends, even on failure, so the shared statement can be
            // reused.
            this.deleteAllQuery.release(stmt);
        }
    }

    @Override
    public ArrayList<FavouriteProduct> loadFavourites() {
        // The query has no arguments, so it has 0 placeholders.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM favourite_products WHERE isFavourite = 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = this.database.query(statement);
        try {
            int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(cursor, "productID");
            int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavourite");
            ArrayList<FavouriteProduct> _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String _tmpProductID = cursor.isNull(_cursorIndexOfProductID) ? null : cursor.getString(_cursorIndexOfProductID);
                // The rows are already filtered to isFavourite = 1, so this normally stays true; a
                // 0 would still map to false.
                boolean isFavourite = true;
                if (cursor.getInt(_cursorIndexOfIsFavourite) == 0) {
                    isFavourite = false;
                }
                _result.add(new FavouriteProduct(_tmpProductID, isFavourite));
            }
            // The finally still runs after the return, closing the cursor and releasing the query.
            return _result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}

/*
 * Implements the coupon store on a Room database. Writes use four statement helpers that the
 * constructor builds once on the same database; reads build a fresh query on each call. Each write
 * checks that it is not inside a suspending transaction, then runs in a blocking transaction that
 * commits only if the statement did not throw. Search returns a paging source, and the other reads
 * return a Flow whose CouponListCallable re-runs the query whenever the coupons table changes.
 */
package app.coupons.data;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;
import app.model.Product;

import java.util.ArrayList;
import java.util.List;

public final class CouponDaoImpl implements CouponDao {
    public final CouponDeleteAllQuery deleteAllQuery;
    public final RoomDatabase database;
    public final CouponFavouriteUpdateQuery favouriteUpdateQuery;
    public final CouponInsertIgnoreAdapter insertIgnoreAdapter;
    public final CouponInsertReplaceAdapter insertReplaceAdapter;

    public CouponDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertIgnoreAdapter = new CouponInsertIgnoreAdapter(database);
        this.insertReplaceAdapter = new CouponInsertReplaceAdapter(database);
        this.favouriteUpdateQuery = new CouponFavouriteUpdateQuery(database);
        this.deleteAllQuery = new CouponDeleteAllQuery(database);
    }

    @Override
    public void insertIgnoreAll(ArrayList<Product> coupons) {
        // Room's guard against this blocking call running inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter binds and inserts each Product in turn, so all rows commit together; if
            // one throws, setTransactionSuccessful is skipped and endTransaction rolls back the
            // earlier rows too.
            this.insertIgnoreAdapter.insert(coupons);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertReplaceAll(ArrayList<Product> coupons) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Same flow as insertIgnoreAll, but a clashing row is replaced instead of skipped.
            this.insertReplaceAdapter.insert(coupons);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateFavourite(String productID, boolean favourite) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.favouriteUpdateQuery.acquire();
        // Placeholder 1 is the flag stored as 1 or 0, and placeholder 2 is the productID to match.
        // A null productID binds NULL, and productID = NULL is never true in SQL, so no row
        // changes.
        stmt.bindLong(1, (long) (favourite ? 1 : 0));
        if (productID == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, productID);
        }
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The shared statement is handed back only after the transaction ends, whether or not
            // the update threw, so the next call can acquire it again.
            this.favouriteUpdateQuery.release(stmt);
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
            this.deleteAllQuery.release(stmt);
        }
    }

    @Override
    public CouponLiveData searchCoupons(float maxPrice, String name, String category, String couponDate) {
        // name fills placeholders 1 and 2, so one search text matches either name or productID.
        // Values are bound as given, so a substring match needs % in the argument itself. A null
        // argument makes its LIKE yield NULL, so no row matches. Example: maxPrice 10 keeps a row
        // priced 9.5 and drops one priced 12.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM banggood_coupons WHERE (name LIKE ? OR productID LIKE ?) AND category LIKE ? AND couponDate LIKE ? AND price <= ? ORDER BY timestamp DESC", 5);
        if (name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }
        if (category == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, category);
        }
        if (couponDate == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, couponDate);
        }
        statement.bindDouble(5, (double) maxPrice);
        // The query is not run here; the paging source runs it page by page and watches the
        // coupons table for changes.
        return new CouponLiveData(statement, this.database, new String[]{"banggood_coupons"});
    }

    @Override
    public Flow<List<Product>> observeCouponsInEurope() {
        // Takes no parameters. A row matches when warehouseLocation contains EU, CZ, ES or GB
        // anywhere in it.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM banggood_coupons WHERE warehouseLocation LIKE '%EU%' OR warehouseLocation LIKE '%CZ%' OR warehouseLocation LIKE '%ES%' OR warehouseLocation LIKE '%GB%' ORDER BY timestamp DESC", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"banggood_coupons"}, new CouponListCallable(this, statement));
    }

    @Override
    public Flow<List<Product>> observeFavouriteCoupons() {
        // Only rows flagged 1 are kept, grouped by productID and newest first.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM banggood_coupons WHERE isFavourite = ? GROUP BY productID HAVING MAX(timestamp) ORDER BY timestamp DESC", 1);
        statement.bindLong(1, 1);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"banggood_coupons"}, new CouponListCallable(this, statement));
    }

    @Override
    public Flow<List<Product>> observeCouponsByProduct(String productID) {
        // Oldest first, unlike the other reads; a null productID matches no row.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM banggood_coupons WHERE productID = ? ORDER BY timestamp ASC", 1);
        if (productID == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, productID);
        }
        // The statement is not released here, because the callable keeps it for every re-run.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"banggood_coupons"}, new CouponListCallable(this, statement));
    }
}

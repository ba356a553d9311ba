/*
 * createOpenHelper supplies the callbacks that create, drop and open the schema, and the
 * invalidation tracker watches both tables. Each DAO accessor builds its implementation once,
 * lazily, on this database.
 */
package com.raldarel.cache;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.coupons.data.CouponDao;
import app.coupons.data.CouponDaoImpl;
import app.coupons.data.FavouriteProductDao;
import app.coupons.data.FavouriteProductDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database Room builds for {@link AppDatabase}: the schema holds the columns the DAOs' SQL
 * names, coupons keyed by uuid and favourites by productID.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Serves as both the identity hash and the legacy hash, and is written to room_master_table on
     * creation. Room compares it with the stored value on each open, so a schema change needs a
     * new identity and version.
     */
    private static final String IDENTITY = "coupons-v1";

    private volatile CouponDao couponDao;

    private volatile FavouriteProductDao favouriteProductDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Schema version 1 is the version RoomOpenHelper opens at.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // price, timestamp and isFavourite are NOT NULL, with the boolean stored as an
                // INTEGER 0 or 1. uuid is the key, so two rows with one uuid collide.
                db.execSQL("CREATE TABLE IF NOT EXISTS `banggood_coupons` (`uuid` TEXT NOT NULL, `name` TEXT, "
                        + "`category` TEXT, `couponCode` TEXT, `couponDate` TEXT, `price` REAL NOT NULL, "
                        + "`buyURL` TEXT, `warehouseLocation` TEXT, `warehouseLocationIcons` TEXT, "
                        + "`imageURL` TEXT, `productID` TEXT, `timestamp` INTEGER NOT NULL, "
                        + "`isFavourite` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
                // Keyed by productID, so each product has at most one favourite row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favourite_products` (`productID` TEXT NOT NULL, "
                        + "`isFavourite` INTEGER NOT NULL, PRIMARY KEY(`productID`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single master row holding IDENTITY, the value Room
                // checks on later opens.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY + "')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Only the two data tables are dropped here; room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `banggood_coupons`");
                db.execSQL("DROP TABLE IF EXISTS `favourite_products`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Stores the open database and starts change tracking, which table observers rely
                // on.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY, IDENTITY);
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(config.context).name(config.name).callback(callback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps declare no shadow tables and no views, so only the two tables are
        // tracked.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0),
                "banggood_coupons", "favourite_products");
    }

    @Override
    public void clearAllTables() {
        // false tells Room there are no foreign keys to defer while both tables are emptied.
        performClear(false, "banggood_coupons", "favourite_products");
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // There are no type converters, auto-migration specs or auto migrations, because every
        // column maps directly to an SQLite type.
        return new HashMap<>();
    }

    @NonNull
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @NonNull
    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return new ArrayList<>();
    }

    @Override
    public CouponDao couponDao() {
        // Double-checked creation locked on this: the volatile field lets later calls return
        // without locking, and the inner check stops two threads from building two DAOs.
        if (couponDao != null) return couponDao;
        synchronized (this) {
            if (couponDao == null) couponDao = new CouponDaoImpl(this);
            return couponDao;
        }
    }

    @Override
    public FavouriteProductDao favouriteProductDao() {
        if (favouriteProductDao != null) return favouriteProductDao;
        synchronized (this) {
            if (favouriteProductDao == null) favouriteProductDao = new FavouriteProductDaoImpl(this);
            return favouriteProductDao;
        }
    }
}

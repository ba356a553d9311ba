/*
 * Declares the Room database and its two DAOs, which Room builds as AppDatabase_Impl. The
 * companion holds a shared INSTANCE slot and a LOCK beside a builder that opens coupons.db.
 */
package com.raldarel.cache

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.coupons.data.CouponDao
import app.coupons.data.FavouriteProductDao

/**
 * The app's Room database: the stored coupons and the favourite products.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun couponDao(): CouponDao

    abstract fun favouriteProductDao(): FavouriteProductDao

    companion object {
        @JvmField
        @Volatile
        var INSTANCE: AppDatabase? = null

        @JvmField
        val LOCK = this

        /**
         * Uses the application context, so the database holds no activity.
         */
        fun buildDatabase(context: Context): AppDatabase =
            Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "coupons.db").build()
    }
}

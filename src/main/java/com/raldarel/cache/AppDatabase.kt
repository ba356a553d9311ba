package com.raldarel.cache

import android.content.Context
import androidx.room.Room
import app.coupons.data.CouponDao
import app.coupons.data.FavouriteProductDao
import app.db.s_2

/**
 * The app's Room database: the stored coupons and the favourite products.
 */
abstract class AppDatabase : s_2() {
    abstract fun couponDao(): CouponDao

    abstract fun favouriteProductDao(): FavouriteProductDao

    companion object {
        @JvmField
        @Volatile
        var INSTANCE: AppDatabase? = null

        @JvmField
        val LOCK = this

        fun buildDatabase(context: Context): AppDatabase =
            Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "coupons.db").build()
    }
}

/*
 * Declares coupon reads as Flows, a paged flow built from a ProductFilters, a favourite toggle by
 * product id, and three suspend fetches.
 */
package app.domain

import androidx.paging.PagingData
import app.model.Product
import app.model.ProductFilters
import kotlinx.coroutines.flow.Flow

/**
 * The stored coupons and their sync from the sheet.
 */
interface CouponRepository {
    fun getFavouriteProducts(): Flow<List<Product>>

    fun getProductsByID(productID: String): Flow<List<Product>>

    suspend fun setProductFavourite(productId: String, isFavourite: Boolean)

    suspend fun fetchRecentProducts()

    fun getProductsPaged(filters: ProductFilters): Flow<PagingData<Product>>

    suspend fun cleanFetchAllProducts()

    suspend fun fetchAllProducts()

    fun getProductsByEuropeWarehouse(): Flow<List<Product>>
}

/*
 * Implements CouponRepository over a CouponDao, a FavouriteProductDao and a ProductApi. Read
 * methods return DAO flows wrapped in the relay flow classes. getProductsPaged builds a Pager
 * whose paging sources receive this repository. Fetch methods run on Dispatchers.IO and call the
 * API through apiCall. They pass the response data and the stored favourites to
 * ProductMerger.merge, then write the result through the DAO.
 */
package app.repository

import app.coupons.data.CouponDao
import app.coupons.data.FavouriteProductDao
import app.model.Product
import app.model.ProductFilters
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.base.BaseRepository
import com.raldarel.cache.AppDatabase
import app.mapper.ProductMerger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import app.entity.FavouriteProduct
import app.domain.CouponRepository
import app.network.ProductApi

class ProductsRepositoryImpl(
    val productDao: CouponDao,
    val favoriteProductDao: FavouriteProductDao,
    val productApi: ProductApi,
    val database: AppDatabase
) : BaseRepository(), CouponRepository {

    override fun getFavouriteProducts(): Flow<List<Product>> {
        return FavouriteProductsFlow(productDao.observeFavouriteCoupons())
    }

    override fun getProductsByID(productID: String): Flow<List<Product>> {
        return ProductsByIdFlow(productDao.observeCouponsByProduct(productID))
    }

    /**
     * Writes the favourite state twice: as a flag on the product row and as a FavouriteProduct
     * record. The fetch methods read that record back through loadFavourites before merging.
     */
    override suspend fun setProductFavourite(productId: String, isFavourite: Boolean) {
        withContext(Dispatchers.IO) {
            productDao.updateFavourite(productId, isFavourite)
            favoriteProductDao.insert(
                FavouriteProduct(productId, isFavourite)
            )
        }
    }

    override suspend fun fetchRecentProducts() = withContext(Dispatchers.IO) {
        apiCall {
            productApi.getRecentProducts()
        }.let { response ->
            val favorites = favoriteProductDao.loadFavourites()
            val merged = ProductMerger.merge(response.data, favorites)
            // Stores with insertReplaceAll, whereas fetchAllProducts uses insertIgnoreAll.
            productDao.insertReplaceAll(merged)
        }
    }

    override fun getProductsPaged(filters: ProductFilters): Flow<PagingData<Product>> {
        // Each page holds 20 products without placeholders. Pager calls the factory for every new
        // paging generation, so each generation gets a fresh ProductsPagingSource with the same
        // filters.
        return PagedProductsFlow(
            Pager(
                config = PagingConfig(pageSize = 20, enablePlaceholders = false),
                pagingSourceFactory = {
                    ProductsPagingSource(this, filters)
                }
            ).flow
        )
    }

    override suspend fun cleanFetchAllProducts() = withContext(Dispatchers.IO) {
        apiCall { productApi.getAllProducts() }
            .let { response ->
                // Bad rows throw here, before anything stored is cleared.
                ProductMerger.merge(response.data, emptyList())
                // Both tables are emptied, so no favourites survive, and merge is given an empty
                // list.
                productDao.deleteAll()
                favoriteProductDao.deleteAll()
                // Merges a second time rather than reusing the first call, whose result is
                // discarded.
                val merged = ProductMerger.merge(response.data, emptyList())
                productDao.insertIgnoreAll(merged)
            }
    }

    /**
     * Unlike cleanFetchAllProducts, nothing is deleted first, and the stored favourites go into
     * the merge.
     */
    override suspend fun fetchAllProducts() = withContext(Dispatchers.IO) {
        apiCall {
            productApi.getAllProducts()
        }.let { response ->
            val favorites = favoriteProductDao.loadFavourites()
            val merged = ProductMerger.merge(response.data, favorites)
            productDao.insertIgnoreAll(merged)
        }
    }

    override fun getProductsByEuropeWarehouse(): Flow<List<Product>> =
        EuropeWarehouseProductsFlow(productDao.observeCouponsInEurope())
}

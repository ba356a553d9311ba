package app.repository

import app.coupons.data.CouponLiveData
import app.model.ProductFilters

/**
 * The stored coupons that match [filters], paged: name or product id and category hold the
 * search text, the date holds the chosen date, the price is at most the filter's.
 */
fun ProductsPagingSource(repository: ProductsRepositoryImpl, filters: ProductFilters): CouponLiveData =
    repository.productDao.searchCoupons(
        filters.price,
        "%${filters.searchQuery}%",
        "%${filters.category}%",
        "%${filters.date}%"
    )

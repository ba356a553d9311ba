package app.entity

/**
 * A row of favourite_products: whether the product with this id is a favourite.
 */
data class FavouriteProduct(
    @JvmField val productID: String,
    @JvmField val isFavourite: Boolean
)

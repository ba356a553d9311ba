package app.products

import app.model.Product
import com.raldarel.specialistcoupons.features.products.ProductsViewModel

/**
 * Toggles the favorite state of a given [product] in the repository.
 *
 * If the product is currently marked as favorite, this will unset it.
 * If it's not favorite, this will set it.
 *
 * @param product The [Product] whose favorite status will be toggled.
 */
internal suspend fun ProductsViewModel.setProductFavorite(product: Product) {
    // The new value is the opposite of this product's own flag. It is not re-read from the
    // repository.
    repository.setProductFavourite(
        product.productID,
        !product.isFavourite,
    )
}

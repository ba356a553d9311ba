/*
 * Toggles a product's favourite flag in the repository by writing the opposite of the value held
 * by the product passed in.
 */
package europe.ui

import app.model.Product
import com.raldarel.specialistcoupons.features.europe.EuropeProductsViewModel

suspend fun setProductFavoriteCoroutine(
    viewModel: EuropeProductsViewModel,
    product: Product
) {
    viewModel.repository.setProductFavourite(
        productId = product.productID,
        isFavourite = !product.isFavourite
    )
}

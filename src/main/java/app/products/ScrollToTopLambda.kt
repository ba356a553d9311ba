/*
 * Smoothly scrolls the fragment's product list back to position zero and ignores its Unit
 * argument.
 */
package app.products

import com.raldarel.specialistcoupons.features.products.ProductsFragment

class ScrollToTopLambda(
    private val fragment: ProductsFragment,
) : (Unit) -> Unit {

    override operator fun invoke(unit: Unit) {
        fragment.binding.recyclerView.smoothScrollToPosition(0)
    }
}

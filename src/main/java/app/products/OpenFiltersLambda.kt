/*
 * Navigates from the products fragment along the filters action and passes no arguments.
 * findNavController throws if the fragment is not hosted by a navigation host.
 */
package app.products

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.raldarel.specialistcoupons.features.products.ProductsFragment
import com.raldarel.specialistcoupons.R

class OpenFiltersLambda(
    private val fragment: ProductsFragment,
) : (Unit) -> Unit {

    override operator fun invoke(unit: Unit) {
        fragment.findNavController().navigate(
            ActionOnlyNavDirections(R.id.action_products_filters)
        )
    }
}

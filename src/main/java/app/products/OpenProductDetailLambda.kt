/*
 * Navigates to the product detail destination and passes the given string in a Bundle as the
 * productItem argument.
 */
package app.products

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.raldarel.specialistcoupons.R
import com.raldarel.specialistcoupons.features.products.ProductsFragment

class OpenProductDetailLambda(
    private val fragment: ProductsFragment,
) : (String) -> Unit {

    override operator fun invoke(item: String) {
        val arguments = HashMap<String, Any?>()
        arguments["productItem"] = item
        val navController = fragment.findNavController()
        val bundle = Bundle()
        // The key was just added, so this check is always true; the map only stages the value
        // before it is copied.
        if (arguments.containsKey("productItem")) {
            bundle.putString("productItem", arguments["productItem"] as String?)
        }
        // Null NavOptions leaves the action's own options in effect.
        navController.navigate(R.id.action_detail, bundle, null)
    }
}

/*
 * Navigates from the fragment to the detail destination, passing the product id in a bundle under
 * the key "productItem".
 */
package europe.ui

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.raldarel.specialistcoupons.R
import androidx.fragment.app.Fragment

class ShowProductDetailAction(
    private val fragment: Fragment
) : (String) -> Unit {

    override fun invoke(productID: String) {
        val map: HashMap<String, String> = hashMapOf(
            "productItem" to productID
        )
        // findNavController throws IllegalStateException when the fragment is not hosted in a
        // navigation graph.
        val navController = fragment.findNavController()
        val bundle = Bundle()
        if (map.containsKey("productItem")) {
            bundle.putString("productItem", map["productItem"])
        }
        // Passing null NavOptions keeps the options defined on the action itself.
        navController.navigate(R.id.action_detail, bundle, null)
    }

}

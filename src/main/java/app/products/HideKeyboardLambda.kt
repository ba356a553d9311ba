/*
 * Hides the soft keyboard for the fragment's window, and does nothing when the fragment has no
 * view or no activity.
 */
package app.products

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.raldarel.specialistcoupons.features.products.ProductsFragment

class HideKeyboardLambda(
    private val fragment: ProductsFragment,
) : (Unit) -> Unit {

    override operator fun invoke(unit: Unit) {
        fragment.view?.apply {
            fragment.activity?.apply {
                val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // windowToken comes from the outer view receiver, because the activity has no such
                // member.
                inputManager.hideSoftInputFromWindow(windowToken, 0)
            }
        }
    }
}

/*
 * Opens a URL string in an external app with an ACTION_VIEW intent started from the product
 * details fragment.
 */
package app.features.details

import android.content.Intent
import android.net.Uri
import com.raldarel.specialistcoupons.R
import com.raldarel.specialistcoupons.features.details.ProductDetailsFragment
import app.ui.utils.showSnackbar

class OpenInBrowserAction(
    private val fragment: ProductDetailsFragment
) : (String) -> Unit {
    override fun invoke(url: String) {
        try {
            val uri = Uri.parse(url)
            fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            fragment.requireView()
                .showSnackbar(fragment.getString(R.string.snack_bar_msg_browser_error))
        }
    }
}

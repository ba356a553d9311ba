/*
 * Opens a URL by starting an ACTION_VIEW intent from the fragment. If parsing or starting fails,
 * such as when no app can handle the intent, it shows a browser error snackbar instead.
 */
package app.products

import android.content.Intent
import android.net.Uri
import com.raldarel.specialistcoupons.R
import app.ui.utils.showSnackbar
import com.raldarel.specialistcoupons.features.products.ProductsFragment

class OpenBrowserLambda(
    private val fragment: ProductsFragment,
) : (String) -> Unit {

    override operator fun invoke(url: String) {
        try {
            val uri: Uri = Uri.parse(url)
            fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (exception: Exception) {
            fragment.requireView().showSnackbar(
                fragment.getString(R.string.snack_bar_msg_browser_error)
            )
        }
    }
}

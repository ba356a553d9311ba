/*
 * Copies a coupon code to the clipboard under a label string and confirms with a snackbar that
 * quotes the code. Any exception from the copy or the confirmation is caught and replaced by a
 * generic error snackbar.
 */
package app.products

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.raldarel.specialistcoupons.R
import app.ui.utils.showSnackbar
import com.raldarel.specialistcoupons.features.products.ProductsFragment

class CopyCouponCodeLambda(
    private val fragment: ProductsFragment,
) : (String) -> Unit {

    override operator fun invoke(code: String) {
        try {
            // requireActivity throws when the fragment is detached, and that exception lands in
            // the catch block below.
            val clipboard = fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(fragment.getString(R.string.key_clipboard), code)
            clipboard.setPrimaryClip(clip)

            fragment.requireView().showSnackbar(
                fragment.requireActivity().resources.getString(R.string.snack_bar_msg_copy, code)
            )
        } catch (exception: Exception) {
            fragment.requireView().showSnackbar(
                fragment.getString(R.string.snack_bar_msg_generic_error)
            )
        }
    }
}

/*
 * Copies a coupon code to the system clipboard as plain text, labelled with a string resource,
 * then confirms with a snackbar message formatted with the code.
 */
package europe.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.ui.utils.ViewUtils
import com.raldarel.specialistcoupons.R
import androidx.fragment.app.Fragment

class CopyCouponAction(
    private val fragment: Fragment
) : (String) -> Unit {

    override fun invoke(coupon: String) {
        // get the clipboard system service
        val clipboardManager: ClipboardManager = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // new clip - coupon
        val clip: ClipData = ClipData.newPlainText(fragment.getString(R.string.key_clipboard), coupon)
        // set the clip to clipboard
        clipboardManager.setPrimaryClip(clip)
        // show snackbar message
        val msg: String = fragment.requireContext().resources.getString(R.string.snack_bar_msg_copy, coupon)
        // requireContext and requireView throw IllegalStateException when the fragment is detached
        // or has no view, so call this only while its view exists.
        ViewUtils.showSnackbar(fragment.requireView(), msg)
    }

}

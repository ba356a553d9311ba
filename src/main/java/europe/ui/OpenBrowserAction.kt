/*
 * Opens a URL with a plain ACTION_VIEW intent from any fragment; if parsing or starting the
 * activity throws, it shows an error snackbar instead.
 */
package europe.ui

import android.content.Intent
import android.net.Uri
import app.ui.utils.ViewUtils
import com.raldarel.specialistcoupons.R
import androidx.fragment.app.Fragment

class OpenBrowserAction(
    private val fragment: Fragment
): (String) -> Unit {

    override fun invoke(url: String) {
        try {
            val uri: Uri = Uri.parse(url)
            val browserIntent = Intent(Intent.ACTION_VIEW, uri)
            fragment.startActivity(browserIntent)
        } catch (exception: Exception) {
            val msg: String = fragment.getString(R.string.snack_bar_msg_browser_error)
            // requireView throws if the fragment has no view, and that exception escapes this
            // catch block.
            ViewUtils.showSnackbar(fragment.requireView(), msg)
        }

    }

}

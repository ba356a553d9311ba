/*
 * Opens a URL in an outside activity for an EshopsFragment; on any exception it shows an error
 * snackbar on the fragment's view.
 */
package app.ui.observers

import android.content.Intent
import android.net.Uri
import android.view.View
import app.ui.utils.ViewUtils
import com.raldarel.specialistcoupons.R
import com.raldarel.specialistcoupons.features.eshops.EshopsFragment

class OpenUrlAction(
    private val fragment: EshopsFragment
) : (String) -> Unit {

    override fun invoke(url: String) {

        try {
            val uri: Uri = Uri.parse(url)
            val browserIntent = Intent(Intent.ACTION_VIEW, uri)
            // CLEAR_TASK together with NEW_TASK starts the viewer in a fresh task, clearing any
            // task it would otherwise join.
            browserIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            fragment.startActivity(browserIntent)
        } catch (exception: Exception) {
            // The view is null when the fragment has none, and then the error is dropped silently.
            val view: View? = fragment.view
            view?.apply {
                val msg = fragment.getString(R.string.snack_bar_msg_browser_error)
                ViewUtils.showSnackbar(this, msg)
            }
        }

    }

}

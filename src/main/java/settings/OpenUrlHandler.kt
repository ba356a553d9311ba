/*
 * Opens a URL string through a view intent; if starting the activity throws, for example when no
 * app handles the link, a browser-error snackbar is shown instead.
 */
package settings

import android.content.Intent
import android.net.Uri
import com.raldarel.specialistcoupons.R
import com.raldarel.specialistcoupons.features.settings.SettingsFragment
import app.ui.utils.showSnackbar

/**
 * Handle opening intent links. Function type invocation.
 */
class OpenUrlHandler(val fragment: SettingsFragment) : Function1<String, Unit> {

    override fun invoke(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            fragment.startActivity(intent)
        } catch (e: Exception) {
            // Once the fragment has no view, no message is shown.
            fragment.view?.showSnackbar(
                fragment.getString(R.string.snack_bar_msg_browser_error)
            )
        }
    }
}

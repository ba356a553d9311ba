package preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's saved settings (the dark-mode choice).
 */
class AppPreferences(val context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}

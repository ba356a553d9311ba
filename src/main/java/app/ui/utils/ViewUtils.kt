package app.ui.utils

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.material.snackbar.Snackbar
import common.Resource
import common.ResourceObserver

/**
 * The view helpers the screens share.
 */
object ViewUtils {
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun showSnackbar(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    /** The colour the context's theme gives [attr]. */
    @JvmStatic
    fun getThemeColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        // A colour resource (e.g. colorControlNormal's colour state list) gives its default colour.
        if (value.resourceId != 0) return ContextCompat.getColor(context, value.resourceId)
        return value.data
    }
}

fun View.hide() = ViewUtils.hide(this)

fun View.show() = ViewUtils.show(this)

fun View.showSnackbar(message: String) = ViewUtils.showSnackbar(this, message)

/** Shows each message (a string resource) once, as a snackbar over the activity's content. */
fun Activity.observeMessages(owner: LifecycleOwner, messages: LiveData<Resource<Int>>) {
    messages.observe(owner, ResourceObserver { message ->
        ViewUtils.showSnackbar(findViewById(android.R.id.content), getString(message))
    })
}

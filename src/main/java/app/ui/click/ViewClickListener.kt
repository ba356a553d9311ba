package app.ui.click

import android.view.View

/**
 * A click listener made from a lambda.
 */
class ViewClickListener(private val onClick: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) = onClick.invoke(view)
}

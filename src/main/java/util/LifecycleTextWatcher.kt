package util

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle

/**
 * Hands each text change on to [onTextChanged] while [lifecycle] is at least started.
 */
class LifecycleTextWatcher(
    private val lifecycle: Lifecycle,
    private val onTextChanged: (String?) -> Unit
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) onTextChanged(s?.toString())
    }
}

package common

import androidx.lifecycle.Observer

/**
 * A one-shot value for LiveData: its content is handed out once, so a new observer does not act
 * on an event again.
 */
open class Resource<out T>(val data: T) {
    var hasBeenHandled = false
        private set

    /** Returns the content and marks it handled, or null when it was handed out before. */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else {
            hasBeenHandled = true
            data
        }
}

/**
 * Runs [onEventUnhandledContent] with a [Resource]'s content only when it was not handled yet.
 */
class ResourceObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Resource<T>> {
    override fun onChanged(value: Resource<T>) {
        value.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}

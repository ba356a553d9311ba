/*
 * Holds three loosely typed slots whose contents depend on the constructor used. Kind 0 keeps a
 * uri, action and mime type, and toString prints the non-null ones. For kind 2, update fills the
 * continuation state kept in uri and passes it to resolve, whose default returns the mime type
 * slot.
 */
package navigation

import android.content.Intent
import android.net.Uri
import common.Constants
import common.Container
import continuation.ContinuationState
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.flow.MutableStateFlow
import source.ResultSource

/**
 * One layout shared by several roles, selected by [kind]; kind 0 is a deep link request.
 */
open class NavDeepLinkRequest {
    var kind: Int
    val uri: Any?
    var action: Any? = null
    val mimeType: Any?

    constructor(uri: Uri?, action: String?, mimeType: String?) {
        kind = 0
        this.uri = uri
        this.action = action
        this.mimeType = mimeType
    }

    /**
     * Instantiates a new NavDeepLink request
     */
    constructor(
        intent: Intent
    ) : this(intent.data, intent.action, intent.type)

    /**
     * Kind 2: the default resolve hands this source back.
     */
    constructor(source: ResultSource) {
        kind = 2
        uri = ContinuationState<Any?, Any?>()
        mimeType = source
    }

    constructor(kind: Int) {
        this.kind = kind
        // Any other kind gets a lock, a flow starting at the empty constant, and an empty
        // container.
        if (kind != 2) {
            uri = ReentrantLock()
            action = MutableStateFlow(Constants.EMPTY)
            mimeType = Container<Any?>()
        } else {
            uri = ContinuationState<Any?, Any?>()
            mimeType = null
        }
    }

    /**
     * The default ignores the state; subclasses can compute from it.
     */
    open fun resolve(state: ContinuationState<Any?, Any?>): Any? = mimeType

    @Suppress("UNCHECKED_CAST")
    fun update(first: Any?, second: Any?): Any? {
        // Needs uri to hold a ContinuationState, as kind 2 sets up.
        val state = uri as ContinuationState<Any?, Any?>
        state.first = first
        state.second = second
        return resolve(state)
    }

    final override fun toString(): String {
        when (kind) {
            0 -> {
                val sb = StringBuilder("NavDeepLinkRequest{")
                // Parts are appended only when non-null, so a uri alone gives "NavDeepLinkRequest{
                // uri=... }".
                if ((uri as Uri?) != null) {
                    sb.append(" uri=")
                    sb.append((uri as Uri).toString())
                }
                if ((action as String?) != null) {
                    sb.append(" action=")
                    sb.append(action as String)
                }
                if ((mimeType as String?) != null) {
                    sb.append(" mimetype=")
                    sb.append(mimeType as String)
                }
                sb.append(" }")
                return sb.toString()
            }
            else -> return super.toString()
        }
    }
}

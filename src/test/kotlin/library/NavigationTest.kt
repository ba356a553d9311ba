/*
 * Exercises NavDeepLinkRequest: its toString names only the uri, action and mime type that are
 * non-null, and update on the request built from a source stores both arguments as a
 * ContinuationState in uri and returns that source. The file also checks that DeepLinkRouteGetter
 * hands back an entry's route unchanged.
 */
package library

import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import continuation.ContinuationState
import navigation.DeepLinkEntry
import navigation.DeepLinkRouteGetter
import navigation.NavDeepLinkRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import source.ResultSource

@RunWith(AndroidJUnit4::class)
class NavigationTest {
    @Test fun deepLinkRequestToStringListsSetFields() {
        val request = NavDeepLinkRequest(Uri.parse("app://coupons/1"), "VIEW", "text/plain")
        assertEquals("NavDeepLinkRequest{ uri=app://coupons/1 action=VIEW mimetype=text/plain }", request.toString())
        // A request built from a uri, an action and a mime type is of kind 0.
        assertEquals(0, request.kind)
    }

    @Test fun deepLinkRequestToStringSkipsNullFields() {
        assertEquals("NavDeepLinkRequest{ }", NavDeepLinkRequest(null, null, null).toString())
        assertEquals("NavDeepLinkRequest{ action=MAIN }", NavDeepLinkRequest(Intent("MAIN")).toString())
    }

    @Test fun kindTwoUpdateStoresPairAndResolvesToSource() {
        val source = object : ResultSource {}
        val request = NavDeepLinkRequest(source)
        // update returns the source the request was built with; a request built from 2 alone
        // returns null from update instead.
        assertSame(source, request.update("a", 2))
        @Suppress("UNCHECKED_CAST")
        val state = request.uri as ContinuationState<Any?, Any?>
        assertEquals("a", state.first)
        assertEquals(2, state.second)
        assertEquals(null, NavDeepLinkRequest(2).update(1, 1))
    }

    @Test(expected = ClassCastException::class)
    fun otherKindsCannotUpdate() {
        // A request built from 1 fails its update with ClassCastException rather than storing the
        // pair.
        NavDeepLinkRequest(1).update(1, 2)
    }

    @Test fun routeGetterReturnsEntryRoute() {
        assertEquals("details/42", DeepLinkRouteGetter.instance(DeepLinkEntry("details/42")))
    }
}

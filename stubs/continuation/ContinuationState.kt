// Stands in for a library's mutable pair of continuation values (the state a kind-2 NavDeepLinkRequest updates).
package continuation

class ContinuationState<A, B> {
    var first: A? = null
    var second: B? = null
}

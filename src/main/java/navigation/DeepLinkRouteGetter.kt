/*
 * Exposes one shared function object that returns a deep link entry's route.
 */
package navigation

class DeepLinkRouteGetter private constructor() : (DeepLinkEntry) -> String {

    override fun invoke(input: DeepLinkEntry): String = input.route

    companion object {
        val instance = DeepLinkRouteGetter()
    }
}

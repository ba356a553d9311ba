// Stands in for androidx.navigation's destination entry (the route a deep link resolves to).
package navigation

class DeepLinkEntry(val route: String)

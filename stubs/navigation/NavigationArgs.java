// Stands in for androidx.navigation.NavArgs (the generated Args classes implement it).
package navigation;

public interface NavigationArgs extends androidx.navigation.NavArgs {
}

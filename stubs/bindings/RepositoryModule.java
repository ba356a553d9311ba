// A Dagger module with no state; the hand-written component builds the repositories itself.
package bindings;

public final class RepositoryModule {
}

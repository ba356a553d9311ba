// A Dagger module with no state; the hand-written component only holds it.
package modules;

public final class GsonModule {
}

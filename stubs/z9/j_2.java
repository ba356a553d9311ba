// Stands in for kotlin.Unit (its INSTANCE under a scrambled name).
package z9;

import kotlin.Unit;

public final class j_2 {
    private j_2() {}

    public static final Unit a = Unit.INSTANCE;
}

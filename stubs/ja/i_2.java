// Stands in for kotlin.jvm.internal.Intrinsics (Kotlin's null checks under a scrambled name).
package ja;

import kotlin.jvm.internal.Intrinsics;

public final class i_2 {
    private i_2() {}

    /** checkNotNullParameter: throws NullPointerException naming the parameter. */
    public static void e(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNullExpressionValue: throws NullPointerException naming the expression. */
    public static void d(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** areEqual: null-safe equals. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** checkNotNull. */
    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** throwUninitializedPropertyAccessException. */
    public static void k(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}

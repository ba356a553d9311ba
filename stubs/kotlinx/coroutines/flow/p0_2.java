// Stands in for kotlinx.coroutines.flow.StateFlowKt (MutableStateFlow(value) under a scrambled name).
package kotlinx.coroutines.flow;

public final class p0_2 {
    private p0_2() {}

    public static <T> MutableStateFlow<T> a(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}

// AndroidX Observer under its scrambled name: a() is onChanged().
package androidx.lifecycle;

public interface u_2 extends Observer<Object> {
    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}

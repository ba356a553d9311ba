/*
 * Wraps a value that may be absent: the no-argument constructor makes an empty holder, the
 * one-argument one rejects null, and get throws NoSuchElementException when empty, so isPresent
 * should be checked first.
 */
package app.state;

import java.util.NoSuchElementException;

public final class OptionalValue<T>
{

    public final T value;

    public OptionalValue()
    {
        value = null;
    }

    public OptionalValue(T obj)
    {
        super();
        if(obj == null) {
            throw new NullPointerException("value for optional is empty.");
        } else {
            value = obj;
            return;
        }
    }

    public final T get()
    {
        T current = value;
        if(current == null) {
            throw new NoSuchElementException("No value present");
        } else {
            return current;
        }
    }

    public final boolean isPresent()
    {
        return value != null;
    }
}

package collections;

import java.util.AbstractList;
import java.util.RandomAccess;

/** The read-only empty list (emptyList()), the value a list state starts at before anything has loaded. */
public final class DefaultValueHolder extends AbstractList<Object> implements RandomAccess {
    public static final DefaultValueHolder INSTANCE = new DefaultValueHolder();

    private DefaultValueHolder() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}

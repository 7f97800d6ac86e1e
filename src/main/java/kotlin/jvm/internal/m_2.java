package kotlin.jvm.internal;

import java.util.Iterator;

/** Kotlin's array iterator factory (ArrayIteratorKt), under its obfuscated name. */
public final class m_2 {
    private m_2() {
    }

    public static <T> Iterator<T> k(T[] array) {
        return ArrayIteratorKt.iterator(array);
    }
}

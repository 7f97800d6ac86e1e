package lists;

import java.util.List;
import kotlin.collections.ArraysKt;

/** Kotlin's list builders, for Java callers. */
public final class CollectionsKt {
    private CollectionsKt() {
    }

    /** A read-only list of [elements] (listOf). */
    public static <T> List<T> listOf(T[] elements) {
        return ArraysKt.asList(elements);
    }
}

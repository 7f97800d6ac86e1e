package collections;

import java.util.List;
import kotlin.collections.ArraysKt;

/** Kotlin's list builders, for Java callers. */
public final class CollectionsUtil {
    private CollectionsUtil() {
    }

    /** A read-only list of [elements] (listOf). */
    public static <T> List<T> toList(T[] elements) {
        return ArraysKt.asList(elements);
    }
}

package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's list functions for the decompiled Java callers of the expression screen. */
public final class CollectionUtilKt {
    private CollectionUtilKt() {
    }

    /** The first element of [list], or null when it is empty (firstOrNull). */
    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }
}

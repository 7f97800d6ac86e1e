package lists;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's collection functions under the argument order the decompiled Java of kotlin.jvm.internal.l_2 calls them in. */
public final class CollectionUtilKt {
    private CollectionUtilKt() {
    }

    /** The elements of [items] sorted by [comparator] (sortedWith). */
    public static <T> List<T> sortedWith(Comparator<? super T> comparator, Iterable<? extends T> items) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** Windows of [size] elements every [step] elements, the last ones partial (windowed(size, step, partialWindows = true)). */
    public static <T> List<List<T>> windowed(int size, int step, Iterable<? extends T> items) {
        return CollectionsKt.windowed(items, size, step, true);
    }

    /** The element at [index] of [list], or null when the list is shorter (getOrNull). */
    public static <T> T getOrNull(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** The first [count] elements of [items] (take). */
    public static <T> List<T> take(Iterable<? extends T> items, int count) {
        return CollectionsKt.take(items, count);
    }
}

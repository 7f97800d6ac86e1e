package collections;

import java.util.LinkedHashMap;
import java.util.Map;

/** Kotlin's map helpers, for Java callers. */
public final class MapsUtilKt {
    private MapsUtilKt() {
    }

    /** A new mutable map with the entries of [map], in its order (toMutableMap). */
    public static <K, V> Map<K, V> toMutableMap(Map<? extends K, ? extends V> map) {
        return new LinkedHashMap<>(map);
    }
}

package lists;

import kotlin.collections.ArraysKt;

/** Kotlin's array helpers, for Java callers. */
public final class ArrayUtilKt {
    private ArrayUtilKt() {
    }

    /**
     * The elements joined into one string (joinToString). Bits of [defaults] mark the arguments left to their
     * defaults: 1 separator ", ", 2 prefix "", 4 postfix "".
     */
    public static String joinToString(Object[] elements, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, int defaults) {
        return ArraysKt.joinToString(elements, (defaults & 1) != 0 ? ", " : separator, (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix, -1, "...", null);
    }
}

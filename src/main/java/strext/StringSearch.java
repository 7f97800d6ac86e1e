package strext;

import kotlin.text.StringsKt;

/** String tests of Kotlin's stdlib for the Java helpers of kotlin.jvm.internal.l_2. */
public final class StringSearch {
    private StringSearch() {
    }

    /** Whether [text] starts with [prefix], ignoring case when [ignoreCase] (startsWith). */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** Whether [text] contains [ch] (contains, case-sensitive). */
    public static boolean containsChar(CharSequence text, char ch) {
        return StringsKt.contains(text, ch, false);
    }
}

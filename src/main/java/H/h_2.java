package H;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * LazyGridScope's item and items in their compiled form (content as a composable lambda object),
 * as the decompiled grid builders call them: [mask] bits mark the arguments left at their
 * defaults (2: span, 4: content type).
 */
public final class h_2 {
    private h_2() {}

    /** LazyGridScope.item(key, span, contentType, content). */
    public static void q(LazyGridScope scope, Object key, Function1 span, Function3 content, int mask) {
        scope.item(key, (mask & 2) != 0 ? null : span, null, content);
    }

    /** LazyGridScope.items(count, key, span, contentType, itemContent). */
    public static void r(LazyGridScope scope, int count, Function1 key, Function2 span, Function1 contentType, Function4 itemContent) {
        scope.items(count, key, span, contentType, itemContent);
    }

    /** LazyGridScope.items(count) { itemContent }, with no keys, spans or content types. */
    public static void s(LazyGridScope scope, int count, Function4 itemContent) {
        scope.items(count, null, null, o -> null, itemContent);
    }
}

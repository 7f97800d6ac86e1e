package lazylist;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function4;

/** LazyListScope.items in its compiled form (content as a composable lambda object), as the decompiled list builders call it. */
public final class ListItems {
    private ListItems() {}

    /** LazyListScope.items(count) { itemContent }, with no keys or content types. */
    public static void items(LazyListScope scope, int count, Function4 itemContent) {
        scope.items(count, null, index -> null, itemContent);
    }
}

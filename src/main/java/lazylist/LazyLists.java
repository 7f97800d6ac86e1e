/*
 * Gives Java callers a static entry point to Compose's LazyColumn, passing every argument
 * unchanged to LazyDslKt.LazyColumn.
 */
package lazylist;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** Compose's LazyColumn in its compiled form, under the name its callers use. */
public final class LazyLists {

    /**
     * The class holds only a static method and is never instantiated.
     */
    private LazyLists() {
    }

    /** LazyColumn(modifier, state, contentPadding, reverseLayout, arrangement, alignment, fling, scrollEnabled, overscroll, content). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void lazyColumn(Modifier modifier, LazyListState state, PaddingValues contentPadding,
            boolean reverseLayout, Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
            FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect,
            Function1 content, Composer composer, int changed, int defaults) {
        // changed and defaults are Compose's compiled bit masks. changed records which arguments
        // are known to be stable or unchanged. Each set bit of defaults makes LazyColumn use its
        // own default for the matching parameter, so the value passed in that slot is not used.
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
                flingBehavior, userScrollEnabled, overscrollEffect, content, composer, changed, defaults);
    }
}

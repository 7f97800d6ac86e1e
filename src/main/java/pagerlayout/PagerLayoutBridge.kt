/*
 * Forwards every argument to Compose's HorizontalPager. The nullable reference parameters and the
 * float spacing let the function take arguments as Java passes them, and the JVM name lets
 * PagerLayout call it by a plain name. A default expression runs only when the caller's defaults
 * bitmask marks that parameter as omitted. An explicit null skips that expression and is resolved
 * at the call below instead. The flingBehavior and nested-scroll defaults are built from the same
 * state the pager scrolls.
 */
package pagerlayout

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.dp

/**
 * HorizontalPager under a plain JVM name with the page spacing in dp as a float, so its compiled
 * form (…, composer, changed, changed1, defaults) can be called from Java; see [PagerLayout]. Each
 * default is the library's own; a null reference argument takes it too.
 */
@Suppress("INAPPLICABLE_JVM_NAME")
@Composable
@JvmName("horizontalPager")
fun PagerLayoutBridge(
    state: PagerState,
    modifier: Modifier? = Modifier,
    contentPadding: PaddingValues? = PaddingValues(0.dp),
    pageSize: PageSize? = PageSize.Fill,
    beyondViewportPageCount: Int = PagerDefaults.BeyondViewportPageCount,
    pageSpacing: Float = 0f,
    verticalAlignment: Alignment.Vertical? = Alignment.CenterVertically,
    flingBehavior: TargetedFlingBehavior? = PagerDefaults.flingBehavior(state = state),
    userScrollEnabled: Boolean = true,
    reverseLayout: Boolean = false,
    key: ((index: Int) -> Any)? = null,
    pageNestedScrollConnection: NestedScrollConnection? = PagerDefaults.pageNestedScrollConnection(state, Orientation.Horizontal),
    snapPosition: SnapPosition? = SnapPosition.Start,
    overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
    pageContent: @Composable PagerScope.(page: Int) -> Unit,
) {
    // Each `?:` repeats the default expression of its parameter, so a passed null and an omitted
    // argument give the same value. key, beyondViewportPageCount and the two booleans pass
    // straight through, and overscrollEffect is handed on exactly as received. pageSpacing is the
    // only value converted: a spacing of 12f becomes 12.dp between pages.
    HorizontalPager(
        state = state,
        modifier = modifier ?: Modifier,
        contentPadding = contentPadding ?: PaddingValues(0.dp),
        pageSize = pageSize ?: PageSize.Fill,
        beyondViewportPageCount = beyondViewportPageCount,
        pageSpacing = pageSpacing.dp,
        verticalAlignment = verticalAlignment ?: Alignment.CenterVertically,
        flingBehavior = flingBehavior ?: PagerDefaults.flingBehavior(state = state),
        userScrollEnabled = userScrollEnabled,
        reverseLayout = reverseLayout,
        key = key,
        pageNestedScrollConnection = pageNestedScrollConnection
            ?: PagerDefaults.pageNestedScrollConnection(state, Orientation.Horizontal),
        snapPosition = snapPosition ?: SnapPosition.Start,
        overscrollEffect = overscrollEffect,
        pageContent = pageContent,
    )
}

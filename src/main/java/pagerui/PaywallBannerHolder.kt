/*
 * Draws Compose's HorizontalPager from code that holds an explicit Composer. The single static
 * method runs the pager inside invokeComposable on that composer, so the composable calls in it
 * join the caller's composition. Each null reference argument is replaced with the pager's usual
 * default, including the overscroll effect. pageSpacing arrives as a float number of dp. The page
 * body arrives as Any and is cast back to a composable pager-page lambda before use.
 */
package pagerui

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.dp
import lambdas.invokeComposable

/** Compose foundation's HorizontalPager in the explicit-composer form the banner carousel calls. */
object PaywallBannerHolder {
    /**
     * HorizontalPager(state, modifier, contentPadding, pageSize, beyondViewportPageCount,
     * pageSpacing (dp), verticalAlignment, flingBehavior, userScrollEnabled, reverseLayout, key,
     * pageNestedScrollConnection, snapPosition, overscrollEffect, pageContent); a null argument takes
     * the pager's default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun horizontalPager(
        state: PagerState,
        modifier: Modifier?,
        contentPadding: PaddingValues?,
        pageSize: PageSize?,
        beyondViewportPageCount: Int,
        pageSpacing: Float,
        verticalAlignment: Alignment.Vertical?,
        flingBehavior: TargetedFlingBehavior?,
        userScrollEnabled: Boolean,
        reverseLayout: Boolean,
        key: ((Int) -> Any)?,
        pageNestedScrollConnection: NestedScrollConnection?,
        snapPosition: SnapPosition?,
        overscrollEffect: OverscrollEffect?,
        pageContent: Any,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        // The cast is unchecked in its generic types, so pageContent must already be a composable
        // PagerScope lambda taking the page index. No conversion happens here.
        val content = pageContent as Any as @Composable PagerScope.(Int) -> Unit
        // The fallbacks mirror HorizontalPager's own defaults, so a null argument renders like an
        // omitted one. PagerDefaults.flingBehavior and rememberOverscrollEffect are composable
        // calls, which is why they can be made here, inside the composition that invokeComposable
        // opens. pageSpacing 16f becomes 16.dp.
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
                ?: PagerDefaults.pageNestedScrollConnection(state, androidx.compose.foundation.gestures.Orientation.Horizontal),
            snapPosition = snapPosition ?: SnapPosition.Start,
            overscrollEffect = overscrollEffect ?: rememberOverscrollEffect(),
            pageContent = content,
        )
    }
}

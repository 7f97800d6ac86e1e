/*
 * Renders one page of a looping banner pager. The page index is wrapped onto the item list, and
 * the item's type picks LottieBanner, StaticImageBanner or VideoBanner. Each banner gets an active
 * flag that is true only for the pager's current page, a PagerItemAction bound to the coroutine
 * scope, page index, pager state and interval, and a PagerItemCallback bound to the
 * HomePageController from HomeLocals. Both callbacks are stored through composer.e0 and replaced
 * only when a composer check returns true or composer.H() returns k.a.
 */
package app.ui

import androidx.compose.runtime.k
import androidx.compose.runtime.o_2
import app.banner.LottieItem
import app.banner.NoneItem
import app.banner.PagerItem
import app.banner.StaticItem
import app.banner.VideoItem
import app.callbacks.ActionCallback
import app.callbacks.ItemRenderer
import app.callbacks.ValueCallback2
import app.core.CodedException
import app.coroutines.CoroutineScopeHolder
import app.pager.LazyScopeState
import app.pager.PagerScope
import app.util.LottieBanner
import app.util.StaticImageBanner
import app.util.VideoBanner

class PagerItemContent(
    val items: List<PagerItem>,
    val pagerState: LazyScopeState,
    val scope: CoroutineScopeHolder,
    val intervalMs: Int
) : ItemRenderer {

    override fun render(p1: Any?, index: Any?, composer: Any?, flags: Any?) {
        val pagerScope = p1 as PagerScope
        val itemIndex = (index as Number).toInt()
        composer as o_2
        val changedFlags = (flags as Number).toInt()

        // Modulo lets page indexes run past the list: with 3 items, page 7 shows item 1. An empty
        // list makes this throw ArithmeticException.
        val realIndex = itemIndex % items.size
        val item = items[realIndex]

        when (item) {
            is LottieItem -> {
                composer.T(-1878372870)
                val controller =
                    composer.k(HomeLocals.controller) as HomePageController
                // Compares the raw page index, not realIndex, so pages that repeat the same item
                // are not all active at once.
                val isActive = pagerState.currentPage == itemIndex

                composer.T(1324889274)
                // The index term depends on changedFlags masked with 0x70. A masked value of 0x00,
                // or any value with bit 0x40, makes the xor exceed 32, so composer.e(itemIndex) is
                // called. Bit 0x20 set with 0x10 clear makes the second test true, while 0x10 or
                // 0x30 alone give false. The four terms are joined with non-short-circuit or, so
                // each one runs.
                val actionChanged = composer.i(scope) or
                        (((changedFlags and 0x70) xor 0x30) > 32 && composer.e(itemIndex) || (changedFlags and 0x30) == 32) or
                        composer.g(pagerState) or
                        composer.e(intervalMs)
                var action = composer.H()
                if (actionChanged || action === k.a) {
                    // The final argument is 0 here, 1 for static items and 2 for video items; it
                    // is the only difference among the three actions.
                    action = PagerItemAction(
                        scope,
                        itemIndex,
                        pagerState,
                        intervalMs,
                        0
                    )
                    composer.e0(action)
                }
                val onVideoComplete = action as ActionCallback
                composer.p(false)

                composer.T(1324907600)
                // Rebuilt only when the controller check returns true or H returns k.a; the page
                // index plays no part.
                val controllerChanged = composer.i(controller)
                var callback = composer.H()
                if (controllerChanged || callback === k.a) {
                    callback = PagerItemCallback(controller, 0)
                    composer.e0(callback)
                }
                val onPlaybackStateChanged = callback as ValueCallback2
                composer.p(false)

                // The action becomes onVideoComplete and the callback becomes
                // onPlaybackStateChanged; modifier is null and changed is 0.
                LottieBanner(
                    item = item,
                    onVideoComplete = onVideoComplete,
                    isActive = isActive,
                    onPlaybackStateChanged = onPlaybackStateChanged,
                    modifier = null,
                    composer = composer,
                    changed = 0
                )
                composer.p(false)
            }

            is StaticItem -> {
                composer.T(-1877347638)
                val controller =
                    composer.k(HomeLocals.controller) as HomePageController
                val isActive = pagerState.currentPage == itemIndex

                composer.T(1324922346)
                val actionChanged = composer.i(scope) or
                        (((changedFlags and 0x70) xor 0x30) > 32 && composer.e(itemIndex) || (changedFlags and 0x30) == 32) or
                        composer.g(pagerState) or
                        composer.e(intervalMs)
                var action = composer.H()
                if (actionChanged || action === k.a) {
                    action = PagerItemAction(
                        scope,
                        itemIndex,
                        pagerState,
                        intervalMs,
                        1
                    )
                    composer.e0(action)
                }
                // For static items the same action is passed as onRefreshRequest and the callback
                // as onVisibilityChanged, while isActive drives the shimmer.
                val onRefreshRequest = action as ActionCallback
                composer.p(false)

                composer.T(1324939184)
                val controllerChanged = composer.i(controller)
                var callback = composer.H()
                if (controllerChanged || callback === k.a) {
                    callback = PagerItemCallback(controller, 1)
                    composer.e0(callback)
                }
                val onVisibilityChanged = callback as ValueCallback2
                composer.p(false)

                StaticImageBanner(
                    staticChoiceItem = item,
                    shouldStartShimmer = isActive,
                    onRefreshRequest = onRefreshRequest,
                    onVisibilityChanged = onVisibilityChanged,
                    modifier = null,
                    composer = composer,
                    changed = 0
                )
                composer.p(false)
            }

            is VideoItem -> {
                composer.T(-1876374672)
                val controller =
                    composer.k(HomeLocals.controller) as HomePageController
                val isActive = pagerState.currentPage == itemIndex

                composer.T(1324953546)
                val actionChanged = composer.i(scope) or
                        (((changedFlags and 0x70) xor 0x30) > 32 && composer.e(itemIndex) || (changedFlags and 0x30) == 32) or
                        composer.g(pagerState) or
                        composer.e(intervalMs)
                var action = composer.H()
                if (actionChanged || action === k.a) {
                    action = PagerItemAction(
                        scope,
                        itemIndex,
                        pagerState,
                        intervalMs,
                        2
                    )
                    composer.e0(action)
                }
                // For video items the action is passed as onFinished.
                val onFinished = action as ActionCallback
                composer.p(false)

                composer.T(1324970384)
                val controllerChanged = composer.i(controller)
                var callback = composer.H()
                if (controllerChanged || callback === k.a) {
                    callback = PagerItemCallback(controller, 2)
                    composer.e0(callback)
                }
                val onPlaybackStateChanged = callback as ValueCallback2
                composer.p(false)

                VideoBanner(
                    item = item,
                    isActive = isActive,
                    onFinished = onFinished,
                    onPlaybackStateChanged = onPlaybackStateChanged,
                    modifier = null,
                    composer = composer,
                    changed = 0
                )
                composer.p(false)
            }

            is NoneItem -> {
                // A NoneItem page draws nothing.
                composer.T(-1878476875)
                composer.p(false)
            }

            else -> {
                // Any other PagerItem subtype throws CodedException after composer.p(false), so a
                // new item type needs its own branch above.
                composer.T(1324877389)
                composer.p(false)
                throw CodedException(false, 5)
            }
        }
    }
}

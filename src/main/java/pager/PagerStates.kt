package pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composer
import lambdas.invokeComposable

/** rememberPagerState in the explicit-composer form. */
object PagerStates {
    /** rememberPagerState(initialPage, pageCount = [pageCount]); the offset fraction starts at 0. */
    @JvmStatic
    fun remember(initialPage: Int, pageCount: () -> Int, composer: Composer, changed: Int, defaults: Int): PagerState {
        var state: PagerState? = null
        invokeComposable(composer) {
            state = rememberPagerState(initialPage = initialPage, pageCount = pageCount)
        }
        return state!!
    }
}

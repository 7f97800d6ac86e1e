package app.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay

// Waits briefly, then animates to the next page; past the loop limit it jumps to the given page instead.
suspend fun autoScrollLoop(
    pagerState: PagerState,
    loopPage: Int,
    pageCount: Int
) {
    // Waits 283 ms before each move.
    delay(283)

    // Below 999 it animates one page ahead; at 999 or more it jumps to pageCount with no
    // animation.
    if (loopPage < 999) {
        pagerState.animateScrollToPage(loopPage + 1)
    } else {
        pagerState.scrollToPage(pageCount)
    }
}

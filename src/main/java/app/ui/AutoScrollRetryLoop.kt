package app.ui

import app.pager.LazyScopeState
import app.pager.animateScrollToPage
import app.pager.scrollToPage

// Moves to the next page while below 999, otherwise jumps to currentPage.
suspend fun AutoScrollRetryLoop(
    pageCount: Int,
    pagerState: LazyScopeState,
    currentPage: Int
) {
    // A pageCount of 998 animates to page 999; from 999 upward it snaps without animation to
    // currentPage.
    if (pageCount < 999) {
        pagerState.animateScrollToPage(pageCount + 1)
    } else {
        pagerState.scrollToPage(currentPage)
    }
}

package I

import androidx.compose.foundation.pager.PagerState

/** Compose's pager scroll calls under their shrunk holder. */
object H_2 {

    /** PagerState.animateScrollToPage(page): scrolls the pager to [page] with the default animation. */
    @JvmStatic
    suspend fun g(state: PagerState, page: Int) {
        state.animateScrollToPage(page)
    }
}

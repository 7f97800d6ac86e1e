package I

import androidx.compose.foundation.pager.PagerState

/** Compose's PagerState, under its shrunk name. */
typealias d_2 = PagerState

/** PagerState.currentPage. */
fun PagerState.o(): Int = currentPage

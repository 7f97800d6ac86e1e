package I

import androidx.compose.foundation.pager.PagerState

/** Compose's PagerState, under its shrunk name. */
typealias d_2 = PagerState

/** PagerState.currentPage. */
fun PagerState.o(): Int = currentPage

/** PagerState.currentPage, under the second shrunk name the Kotlin callers use. */
fun PagerState.j(): Int = currentPage

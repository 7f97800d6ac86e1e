/*
 * Turns the pager position into a horizontal offset that grows by one fixed step per page and is
 * recomputed on each invocation.
 */
package app.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

// Horizontal offset that moves with the pager between 8.dp and 30.dp over all pages.
class PagerOffsetModifier(
    val pagerState: PagerState,
    val pageCount: Int
) : (Density) -> IntOffset {

    override fun invoke(density: Density): IntOffset {

        // pageCount must be positive, since zero makes this modulo throw.
        val page = pagerState.currentPage % pageCount
        val pageOffset = pagerState.currentPageOffsetFraction

        val maxOffset = with(density) { 30.dp.toPx() }
        val minOffset = with(density) { 8.dp.toPx() }

        val staticOffset =
            if (pageCount <= 1) 0
            else {
                // Example: at density 1 with 3 pages the step is 11px, so page 1 at fraction 0.5
                // gives 16.5, truncated to 16.
                val offsetStep = (maxOffset - minOffset) / (pageCount - 1)
                (pageOffset * offsetStep + page * offsetStep).toInt()
            }

        return IntOffset(staticOffset, 0)
    }
}

package banners

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Where the pager indicator's dot sits on its track: the 8 dp dot moves across the 30 dp track,
 * from the start for the first banner to the end for the last, following the swipe in between.
 */
class IndicatorOffset(private val pagerState: PagerState, private val totalPages: Int) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        if (totalPages <= 1) return IntOffset.Zero
        val position = (pagerState.currentPage.mod(totalPages) + pagerState.currentPageOffsetFraction)
            .coerceIn(0f, (totalPages - 1).toFloat())
        val travel = with(density) { (TRACK_WIDTH - DOT_WIDTH).dp.toPx() }
        return IntOffset((travel * position / (totalPages - 1)).roundToInt(), 0)
    }

    private companion object {
        const val TRACK_WIDTH = 30
        const val DOT_WIDTH = 8
    }
}

package lazygrid

import androidx.compose.ui.unit.Constraints

/**
 * Measures a lazy grid's lines (Compose's LazyGridMeasuredLineProvider): an item starting at a slot
 * and spanning some slots is measured exactly as wide as those slots and the spacing between them.
 */
class GridMeasureHelper(
    val spanLayout: GridSpanLayout,
    private val slotSizes: IntArray,
    private val crossAxisSpacing: Int,
) {
    fun childConstraints(startSlot: Int, span: Int): Constraints {
        var width = 0
        for (slot in startSlot until startSlot + span) {
            width += slotSizes[slot]
        }
        width += crossAxisSpacing * (span - 1)
        return Constraints.fixedWidth(width.coerceAtLeast(0))
    }
}

package lazygrid

import androidx.compose.ui.unit.Constraints

/**
 * Makes a lazy grid's measured items (Compose's LazyGridMeasuredItemProvider): [measure] measures
 * the item at an index in a lane, with its span, the line spacing and its constraints.
 */
class GridItemFactory(
    val lineSpacing: Int,
    private val measure: (index: Int, lane: Int, span: Int, spacing: Int, constraints: Constraints) -> Any,
) {
    fun createItem(index: Int, lane: Int, span: Int, spacing: Int, constraints: Constraints): Any =
        measure(index, lane, span, spacing, constraints)
}

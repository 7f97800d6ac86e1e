package lazygrid

/**
 * How a lazy grid's items fall into lines (Compose's LazyGridSpanLayoutProvider): each line takes
 * items in order while their spans fit in [slotsPerLine]; an item wider than a line takes a whole line.
 */
class GridSpanLayout(
    val slotsPerLine: Int,
    private val itemCount: Int,
    private val spanOfItem: (Int) -> Int,
) {
    /** The first item of a line and the spans of its items. */
    class GridLine(val firstItemIndex: Int, val spans: List<GridSpan>)

    fun spanOf(index: Int): Int = spanOfItem(index).coerceIn(1, slotsPerLine)

    fun lineConfiguration(lineIndex: Int): GridLine {
        var line = 0
        var index = 0
        while (index < itemCount) {
            val spans = ArrayList<GridSpan>()
            val first = index
            var used = 0
            while (index < itemCount) {
                val span = spanOf(index)
                if (used + span > slotsPerLine) break
                spans.add(GridSpan(span.toLong()))
                used += span
                index++
            }
            if (line == lineIndex) {
                return GridLine(first, spans)
            }
            line++
        }
        return GridLine(itemCount, emptyList())
    }
}

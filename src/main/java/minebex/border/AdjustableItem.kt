package minebex.border

/** A cell whose [edge] moves when the selected cell's border is dragged. */
data class AdjustableItem(val edge: CollageEdge, val view: CollageItemView)

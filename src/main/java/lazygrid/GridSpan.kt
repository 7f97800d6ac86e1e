package lazygrid

/** How many slots of a line an item takes (Compose's GridItemSpan in its packed form). */
class GridSpan(val packedValue: Long)

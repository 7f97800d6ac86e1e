package drawing

/**
 * The tool a mask stroke on the erase canvas was drawn with. The PLUS tools are the older
 * "plus" selection tools; a mask still holding one of them counts as a selection on its own.
 */
enum class PlusV2 {
    BRUSH,
    LASSO,
    BRUSH_PLUS,
    LASSO_PLUS,
}

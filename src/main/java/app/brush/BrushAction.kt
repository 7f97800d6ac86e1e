/*
 * Holds one brush step: the mode it used, its paths and the brush size.
 */
package app.brush

data class BrushAction(
    val brushMode: StartProcessingBlock,
    val paths: ArrayList<*>,
    val brushSize: Float
)

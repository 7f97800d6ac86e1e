package minebex

import ixvelio.app.remove.data.SaveImageResult

/**
 * Wraps the result of a successful collage save so the activity can act on it.
 */
data class SaveSuccess(val saveImageResult: SaveImageResult) : PremiumPlanViewModel() {
    /** The save result, under the name the result dialog reads. */
    val result: SaveImageResult get() = saveImageResult

    override fun toString(): String = "Success(saveImageResult=$saveImageResult)"
}

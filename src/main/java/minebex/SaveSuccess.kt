package minebex

import ixvelio.app.remove.data.SaveImageResult

/**
 * Wraps the result of a successful collage save so the activity can act on it.
 */
data class SaveSuccess(val saveImageResult: SaveImageResult) : PremiumPlanViewModel() {
    override fun toString(): String = "Success(saveImageResult=$saveImageResult)"
}

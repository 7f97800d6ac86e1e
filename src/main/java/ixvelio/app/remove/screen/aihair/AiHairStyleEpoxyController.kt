package ixvelio.app.remove.screen.aihair

import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.data.AIHairStyle
import ixvelio.app.remove.screen.aiart.StyleThumbnailModel

/** The AI hair screen's style list (ControllerFactory variant 11): a thumbnail per style; a tap hands it to [onStyleClick]. */
class AiHairStyleEpoxyController : EpoxyController() {
    var onStyleClick: ((AIHairStyle) -> Unit)? = null
    private var styles: List<AIHairStyle> = emptyList()

    fun setStyles(styles: List<AIHairStyle>) {
        this.styles = styles
        requestModelBuild()
    }

    override fun buildModels() {
        styles.forEachIndexed { index, style ->
            StyleThumbnailModel(style.styleId ?: "style_$index", style.thumbnailUrl) { onStyleClick?.invoke(style) }.addTo(this)
        }
    }
}

package ixvelio.app.remove.screen.aiart

import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.data.AnimeEffect

/** The AI art screen's style list (ControllerFactory variant 10): a thumbnail per style; a tap hands it to [onStyleClick]. */
class AiArtStyleEpoxyController : EpoxyController() {
    var onStyleClick: ((AnimeEffect) -> Unit)? = null
    private var styles: List<AnimeEffect> = emptyList()

    fun setStyles(styles: List<AnimeEffect>) {
        this.styles = styles
        requestModelBuild()
    }

    override fun buildModels() {
        styles.forEachIndexed { index, style ->
            StyleThumbnailModel(style.styleId ?: "style_$index", style.thumbnailUrl) { onStyleClick?.invoke(style) }.addTo(this)
        }
    }
}

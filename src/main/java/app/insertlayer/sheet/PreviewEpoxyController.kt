package app.insertlayer.sheet

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import coil.load
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertTab

/**
 * The insert sheet's preview strip for the page [tab]: one tile per template in [templates] (its
 * image, loaded through Coil), a tap hands the template to [onTemplateClick].
 */
class PreviewEpoxyController(
    val tab: InsertTab,
    private val onTemplateClick: (Any?) -> Unit,
) : EpoxyController() {

    /** The templates shown, in order. */
    var templates: List<Any?> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        templates.forEachIndexed { index, template ->
            PreviewTileModel(template, onTemplateClick).id(tab.name, index.toLong()).addTo(this)
        }
    }
}

/** One tile of the preview strip: an image view built in code. */
private class PreviewTileModel(
    private val template: Any?,
    private val onClick: (Any?) -> Unit,
) : EpoxyModel<ImageView>() {

    override fun buildView(parent: ViewGroup): View = ImageView(parent.context).apply {
        val size = (64 * resources.displayMetrics.density).toInt()
        layoutParams = ViewGroup.MarginLayoutParams(size, size)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /** No layout resource: the view is built in code ([buildView]). */
    override fun getDefaultLayout(): Int = 0

    override fun getViewType(): Int = 0

    override fun bind(view: ImageView) {
        view.load(template)
        view.setOnClickListener { onClick(template) }
    }

    override fun unbind(view: ImageView) {
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean =
        other is PreviewTileModel && super.equals(other) && template == other.template

    override fun hashCode(): Int = super.hashCode() * 31 + (template?.hashCode() ?: 0)
}

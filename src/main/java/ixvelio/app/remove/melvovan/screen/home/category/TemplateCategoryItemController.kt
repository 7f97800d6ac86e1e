package ixvelio.app.remove.melvovan.screen.home.category

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import coil.load
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * Lists the templates of one category as thumbnails; a tapped template goes to the callback.
 * [isPremiumCategory] marks a category whose templates all need Pro.
 */
class TemplateCategoryItemController(val isPremiumCategory: Boolean) : EpoxyController() {

    constructor(context: Context) : this(false)

    private var items: List<Template> = emptyList()
    private var callback: ((Template) -> Unit)? = null

    fun setItems(items: List<Template>) {
        this.items = items
        requestModelBuild()
    }

    fun setCallback(callback: (Template) -> Unit) {
        this.callback = callback
        requestModelBuild()
    }

    override fun buildModels() {
        items.forEachIndexed { index, template ->
            TemplateThumbnailModel(template) { callback?.invoke(template) }
                .id(template.id ?: "template_$index")
                .addTo(this)
        }
    }

    companion object {
        /** Span size of a model that fills the whole row (a header): every span of the grid. */
        @JvmStatic
        fun b(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

        /** Span size of a single grid cell (a template thumbnail): one span. */
        @JvmStatic
        fun e(totalSpanCount: Int, position: Int, itemCount: Int): Int = 1
    }

    /** One template: its thumbnail at the template's aspect ratio. */
    private class TemplateThumbnailModel(
        private val template: Template,
        private val onClick: () -> Unit,
    ) : EpoxyModel<ImageView>() {
        override fun getDefaultLayout(): Int =
            throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

        override fun getViewType(): Int = javaClass.hashCode()

        override fun buildView(parent: ViewGroup): View = ImageView(parent.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            adjustViewBounds = true
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        override fun bind(view: ImageView) {
            view.load(template.optimizeThumbnailUrl ?: template.thumbnail)
            view.setOnClickListener { onClick() }
        }

        override fun unbind(view: ImageView) {
            view.setOnClickListener(null)
        }

        override fun equals(other: Any?): Boolean =
            other is TemplateThumbnailModel && super.equals(other) && template == other.template

        override fun hashCode(): Int = 31 * super.hashCode() + template.hashCode()
    }
}

package ixvelio.app.remove.screen.aiart

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import coil.load
import com.airbnb.epoxy.EpoxyModel

/** One style of a style list: its thumbnail (an image view built in code); a tap runs [onClick]. */
class StyleThumbnailModel(
    private val styleId: String,
    private val thumbnailUrl: String?,
    private val onClick: () -> Unit,
) : EpoxyModel<ImageView>() {

    init {
        id(styleId)
    }

    override fun buildView(parent: ViewGroup): View = ImageView(parent.context).apply {
        val size = (64 * resources.displayMetrics.density).toInt()
        layoutParams = ViewGroup.MarginLayoutParams(size, size)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    /** 0 lets Epoxy give these views their own view type (they are built in code, not from a layout). */
    override fun getViewType(): Int = 0

    override fun bind(view: ImageView) {
        view.load(thumbnailUrl)
        view.setOnClickListener { onClick() }
    }

    override fun unbind(view: ImageView) {
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean =
        other is StyleThumbnailModel && super.equals(other) && styleId == other.styleId && thumbnailUrl == other.thumbnailUrl

    override fun hashCode(): Int = (super.hashCode() * 31 + styleId.hashCode()) * 31 + thumbnailUrl.hashCode()
}

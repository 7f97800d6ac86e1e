package ixvelio.app.remove.screen.minebex.bottommenu.background

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import coil.load
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape

/**
 * The collage background menu's pictures (ImageBgEpoxyController): one thumbnail per picture; a tap
 * hands it to [onPick], once one is set.
 */
class BackgroundImageEpoxyController(var onPick: ((ImageGraphicShape) -> Unit)? = null) : EpoxyController() {

    private var images: List<ImageGraphicShape> = emptyList()

    fun setImages(images: List<ImageGraphicShape>) {
        this.images = images
        requestModelBuild()
    }

    override fun buildModels() {
        images.forEach { image -> BackgroundImageModel(image, onPick).addTo(this) }
    }
}

/** One picture of the collage background menu (an image view built in code). */
class BackgroundImageModel(
    private val image: ImageGraphicShape,
    private val onPick: ((ImageGraphicShape) -> Unit)?,
) : EpoxyModel<ImageView>() {

    init {
        id(image.id)
    }

    override fun buildView(parent: ViewGroup): View = ImageView(parent.context).apply {
        val size = (48 * resources.displayMetrics.density).toInt()
        layoutParams = ViewGroup.MarginLayoutParams(size, size)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    /** 0 lets Epoxy give these views their own view type (they are built in code, not from a layout). */
    override fun getViewType(): Int = 0

    override fun bind(view: ImageView) {
        val size = view.layoutParams?.width ?: ImageGraphicShape.THUMBNAIL_SIZE
        view.load(image.getResizePath(size, size))
        view.setOnClickListener { onPick?.invoke(image) }
    }

    override fun unbind(view: ImageView) {
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean = other is BackgroundImageModel && super.equals(other) && image == other.image

    override fun hashCode(): Int = super.hashCode() * 31 + image.hashCode()
}

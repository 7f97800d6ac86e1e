/*
 * Turns a list of faces into thumbnails the user can select. The controller makes one model per
 * face, keyed by the face's id. Each model builds a plain image view in code and binds the face's
 * bitmap, its selected look and the tap. Epoxy matches models by id and compares them with equals,
 * so when a face's selection flips, only that thumbnail is bound again.
 */
package ixvelio.app.remove.screen.expression

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

/**
 * The faces of the face selection screen, one thumbnail each; selected faces are shown at full
 * opacity and marked selected. A tap hands the face to [onFaceClick]. Setting the faces or the
 * selection rebuilds the list.
 */
class FaceSelectionEpoxyController : EpoxyController() {

    var faceItems: List<AiExpressionFace> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    var selectedFaces: Set<AiExpressionFace> = emptySet()
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * The tap lambda built in buildModels reads this field when the tap happens, so a callback set
     * after the build still takes effect; while it is null, taps do nothing.
     */
    var onFaceClick: ((AiExpressionFace) -> Unit)? = null

    override fun buildModels() {
        // A face counts as selected only if an equal face is in selectedFaces.
        faceItems.forEach { face ->
            add(FaceSelectionItemModel(face, face in selectedFaces) { onFaceClick?.invoke(it) })
        }
    }
}

/** One face thumbnail of [FaceSelectionEpoxyController]. */
class FaceSelectionItemModel(
    private val face: AiExpressionFace,
    private val selected: Boolean,
    private val onClick: (AiExpressionFace) -> Unit,
) : EpoxyModel<ImageView>() {

    init {
        // The face's id keeps the same face matched to its view across rebuilds.
        id(face.id.toString())
    }

    override fun buildView(parent: ViewGroup): View {
        val density = parent.resources.displayMetrics.density
        // At density 2.0 the thumbnail is 72 × 2 = 144 px square, with 4 × 2 = 8 px of padding on
        // each side.
        val size = (THUMBNAIL_DP * density).toInt()
        val padding = (4 * density).toInt()
        return ImageView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
            setPadding(padding, padding, padding, padding)
        }
    }

    override fun bind(view: ImageView) {
        view.setImageBitmap(face.bitmap)
        view.isSelected = selected
        view.alpha = if (selected) 1f else UNSELECTED_ALPHA
        view.setOnClickListener { onClick(face) }
    }

    override fun unbind(view: ImageView) {
        view.setOnClickListener(null)
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getViewType(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // Equality covers the face and its selected flag, so Epoxy binds a thumbnail again when
        // either one changes.
        if (other !is FaceSelectionItemModel || !super.equals(other)) return false
        return face == other.face && selected == other.selected
    }

    override fun hashCode(): Int = (super.hashCode() * 31 + face.hashCode()) * 31 + selected.hashCode()

    private companion object {
        const val THUMBNAIL_DP = 72
        const val UNSELECTED_ALPHA = 0.5f
    }
}

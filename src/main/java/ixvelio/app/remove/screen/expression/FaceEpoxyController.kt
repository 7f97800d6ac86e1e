package ixvelio.app.remove.screen.expression

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import java.util.UUID

/**
 * The expression screen's face strip: one thumbnail per detected face, the selected face marked;
 * a tap selects that face on the screen's view model. Any change of the properties rebuilds it.
 */
class FaceEpoxyController : EpoxyController() {

    /** The screen the strip belongs to; without it taps do nothing. */
    var callbacks: ExpressionActivityWrapper? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var faces: List<AiExpressionFace> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    var selectedFace: UUID? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        faces.forEach { face ->
            FaceItemModel(face, face.uuid == selectedFace) { picked ->
                callbacks?.activity?.viewModel2?.selectFace(picked)
            }.addTo(this)
        }
    }
}

/** One face of the strip (an image view built in code); the selected face is shown fully opaque. */
class FaceItemModel(
    private val face: AiExpressionFace,
    private val itemSelected: Boolean,
    private val onClick: (AiExpressionFace) -> Unit,
) : EpoxyModel<ImageView>() {

    init {
        id(face.uuid.toString())
    }

    override fun buildView(parent: ViewGroup): View = ImageView(parent.context).apply {
        val size = (56 * resources.displayMetrics.density).toInt()
        layoutParams = ViewGroup.MarginLayoutParams(size, size)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    /** 0 lets Epoxy give these views their own view type (they are built in code, not from a layout). */
    override fun getViewType(): Int = 0

    override fun bind(view: ImageView) {
        view.setImageBitmap(face.image)
        view.isSelected = itemSelected
        view.alpha = if (itemSelected) 1f else 0.5f
        view.setOnClickListener { onClick(face) }
    }

    override fun unbind(view: ImageView) {
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean =
        other is FaceItemModel && super.equals(other) && face == other.face && itemSelected == other.itemSelected

    override fun hashCode(): Int = (super.hashCode() * 31 + face.hashCode()) * 31 + (if (itemSelected) 1 else 0)
}

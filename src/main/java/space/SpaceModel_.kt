package space

import android.view.ViewGroup
import android.widget.Space
import com.airbnb.epoxy.EpoxyModel

/** Epoxy model of the empty 8 dp gap a list puts between two of its items. */
class SpaceModel_ : EpoxyModel<Space>() {
    override fun buildView(parent: ViewGroup): Space = Space(parent.context).apply {
        val size = (8 * parent.resources.displayMetrics.density).toInt()
        layoutParams = ViewGroup.MarginLayoutParams(size, size)
    }

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("The gap is created in code, not from a layout.")
}

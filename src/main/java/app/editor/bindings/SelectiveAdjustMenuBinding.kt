/*
 * Exposes the adjust menu's views as fields for a layout that is merged into an existing
 * ConstraintLayout, which acts as the root, instead of having a root of its own. inflate adds the
 * layout's children to that parent and then binds against the parent. bind can also be called on a
 * parent that already holds these views. It throws with the id's resource name when any view is
 * missing.
 */
package app.editor.bindings

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.slider.SnapSlider

/**
 * View binding of layout view_selective_adjust_menu, merged into the selective editor's adjust
 * menu (a ConstraintLayout, which is the root).
 */
class SelectiveAdjustMenuBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val showSegmentButton: ImageView,
    @JvmField val rvSegments: EpoxyRecyclerView,
    @JvmField val sliderLayout: LinearLayout,
    @JvmField val zoomOutButton: ImageView,
    @JvmField val bubbleSlider: SnapSlider,
    @JvmField val compareButton: ImageView,
    @JvmField val menu: EpoxyRecyclerView,
    @JvmField val emptyMessage: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /** Inflates the layout's views into [parent], which becomes the root. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ConstraintLayout): SelectiveAdjustMenuBinding {
            // With a non-null parent and no attach flag, inflate attaches the new views to parent;
            // the returned view is not needed because bind searches parent.
            inflater.inflate(R.layout.view_selective_adjust_menu, parent)
            return bind(parent)
        }

        @JvmStatic
        fun bind(root: ConstraintLayout): SelectiveAdjustMenuBinding {
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // rvSegments and menu are both EpoxyRecyclerView, so swapping their positions here
            // would compile and bind them the wrong way round.
            return SelectiveAdjustMenuBinding(
                root,
                find(R.id.showSegmentButton),
                find(R.id.rvSegments),
                find(R.id.sliderLayout),
                find(R.id.zoomOutButton),
                find(R.id.bubbleSlider),
                find(R.id.compareButton),
                find(R.id.menu),
                find(R.id.emptyMessage),
            )
        }
    }
}

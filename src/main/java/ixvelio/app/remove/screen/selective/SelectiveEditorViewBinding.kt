/*
 * Inflates the selective editor's layout and exposes its four child views as fields. The inflate
 * method builds the root and also attaches it to the given parent, so the binding it returns
 * already has its root inside that parent and needs no further addView by the caller.
 */
package ixvelio.app.remove.screen.selective

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.SnapGPUImageView

/** View binding of layout view_selective_editor: the filtered picture, its mask, the original and the selection points. */
class SelectiveEditorViewBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val gpuImageView: SnapGPUImageView,
    @JvmField val maskView: SelectiveEditorMask,
    @JvmField val originalImageView: ImageView,
    @JvmField val maskPointBoardView: MaskPointBoardView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /** Inflates the layout and adds it to [parent] (the zoom layout's single child). */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): SelectiveEditorViewBinding {
            // Passing parent with attachToRoot false lets the parent turn the root's layout
            // attributes into layout params without adding it yet. The explicit addView on the
            // next line then attaches it.
            val root = inflater.inflate(R.layout.view_selective_editor, parent, false) as FrameLayout
            parent.addView(root)
            // The lookup throws with the missing id's resource name, so a layout lacking any of
            // the four views fails here instead of leaving a null field.
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return SelectiveEditorViewBinding(
                root,
                find(R.id.gpuImageView),
                find(R.id.selectiveMaskView),
                find(R.id.selectiveOriginalImage),
                find(R.id.maskPointBoardView),
            )
        }
    }
}

package ixvelio.app.remove.screen.selective

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R

/** View binding of layout view_selective_editor: the filtered picture and the selection points. */
class SelectiveEditorViewBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val gpuImageView: SelectiveFilterImageView,
    @JvmField val maskPointBoardView: MaskPointBoardView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /** Inflates the layout and adds it to [parent] (the zoom layout's single child). */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): SelectiveEditorViewBinding {
            val root = inflater.inflate(R.layout.view_selective_editor, parent, false) as FrameLayout
            parent.addView(root)
            return SelectiveEditorViewBinding(
                root,
                root.findViewById<SelectiveFilterImageView>(R.id.gpuImageView),
                root.findViewById<MaskPointBoardView>(R.id.maskPointBoardView),
            )
        }
    }
}

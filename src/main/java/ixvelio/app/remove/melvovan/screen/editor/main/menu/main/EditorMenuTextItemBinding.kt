package ixvelio.app.remove.melvovan.screen.editor.main.menu.main

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of layout bl_item_1: one text layer row of the layer list. */
class EditorMenuTextItemBinding(
    private val rootView: ConstraintLayout,
    @JvmField val eyeButton: ImageView,
    @JvmField val lockButton: ImageView,
    @JvmField val mainView: TextView,
    @JvmField val titleView: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView
}

/*
 * Holds the root and four child views of an inflated layer row, so each bind can use them without
 * searching again. EditorMenuImageItemView builds it after inflating, with the row itself as the
 * root.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuThumbnailImageView

/** View binding of layout editor_menu_image_item: one image layer row of the layer list. */
class EditorMenuImageItemBinding(
    private val rootView: ConstraintLayout,
    @JvmField val eyeButton: ImageView,
    @JvmField val lockButton: ImageView,
    @JvmField val mainView: EditorMenuThumbnailImageView,
    @JvmField val titleView: TextView,
) : ViewBinding {

    /**
     * Returns the row's own ConstraintLayout.
     */
    override fun getRoot(): View = rootView
}

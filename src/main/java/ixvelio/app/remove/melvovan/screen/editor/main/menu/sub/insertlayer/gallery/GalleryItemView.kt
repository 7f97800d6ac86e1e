/*
 * A frame layout that inflates the gallery item layout into itself and sets a fixed background;
 * its click listener, selection flag and title are plain fields that this class does not apply.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.GalleryItemBinding

class GalleryItemView(context: Context) : FrameLayout(context) {

    val binding: GalleryItemBinding =
        GalleryItemBinding.inflate(LayoutInflater.from(context), this)

    var clickListener: OnClickListener? = null
    var itemSelected = false

    var title = ""

    init {
        setBackgroundResource(2131230928)
    }
}

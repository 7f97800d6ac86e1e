package ixvelio.app.remove.screen.editor.customview

import android.widget.ImageView

/** Holds an image item's views; EditorCallbackFunction kind 14 shows the "none" icon in [binding]'s image when its load fails. */
class ImageHolder(@JvmField val binding: Binding) {
    /** The item's views: its [image]. */
    class Binding(@JvmField val image: ImageView)
}

package app.editor.bindings

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding

/**
 * View binding of a one-image item layout (the looping image list's item): its frame and image.
 * [kind] tells which of the item layouts sharing this binding it was made for.
 */
class ImageItemBinding(
    @JvmField val kind: Int,
    private val rootView: FrameLayout,
    @JvmField val image: ImageView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}

package ixvelio.app.remove.screen.removeobj

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * The layer over the remove-object canvas that holds the original picture; it stays hidden and is
 * shown only while the compare button is held, so the user sees the picture before the erases.
 */
class RemoveObjectResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The views of the layer. */
    class Binding(val imgOriginal: ImageView)

    val binding = Binding(
        ImageView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_CENTER
            visibility = View.GONE
        }
    )

    init {
        addView(binding.imgOriginal)
    }

    /** The picture as it was before any erase. */
    fun setOriginalImage(uri: Uri) {
        binding.imgOriginal.setImageURI(uri)
    }
}

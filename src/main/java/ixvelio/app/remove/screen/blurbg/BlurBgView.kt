package ixvelio.app.remove.screen.blurbg

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import blur.BlurType
import coil.load

/**
 * The blur-background preview: the original picture while no filter is chosen; with a filter, the
 * blurred background with the sharp object (the picture cut out by its mask) drawn over it.
 */
class BlurBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val originalView = layer()
    private val backgroundView = layer()
    private val objectView = layer()

    private var filter: BlurType? = null

    init {
        addView(originalView)
        addView(backgroundView)
        addView(objectView)
        showLayers()
    }

    private fun layer() = ImageView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    /** Loads the picture shown while no filter is chosen. */
    fun setOriginalImage(uri: Uri) {
        originalView.load(uri)
    }

    /** The chosen blur filter; null shows the original picture. */
    fun setFilter(type: BlurType?) {
        filter = type
        showLayers()
    }

    /** The background blurred with the current filter. */
    fun setBlurBgImage(bitmap: Bitmap) {
        backgroundView.setImageBitmap(bitmap)
    }

    /** The object that stays sharp, transparent outside its mask. */
    fun setObjectImage(bitmap: Bitmap) {
        objectView.setImageBitmap(bitmap)
    }

    private fun showLayers() {
        val blurred = filter != null
        originalView.visibility = if (blurred) View.INVISIBLE else View.VISIBLE
        backgroundView.visibility = if (blurred) View.VISIBLE else View.INVISIBLE
        objectView.visibility = if (blurred) View.VISIBLE else View.INVISIBLE
    }
}

package ixvelio.app.remove.screen.selective

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The selective editor's picture: the input image drawn fit-centre with the selections' filter
 * ([SelectiveFilterRenderer]) applied.
 */
class SelectiveFilterImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    /** The unfiltered input image. */
    var source: Bitmap? = null
        private set

    private var filter: EditorUiState? = null
    private var rendered: Bitmap? = null

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    fun setImage(bitmap: Bitmap?) {
        source = bitmap
        render()
    }

    /** Applies [filter]; null shows the image unfiltered. A filter carrying an image replaces it. */
    fun setFilter(filter: EditorUiState?) {
        filter?.image?.let { if (it !== source) source = it }
        this.filter = filter
        render()
    }

    private fun render() {
        val image = source ?: run {
            setImageDrawable(null)
            return
        }
        val previous = rendered
        val output = SelectiveFilterRenderer.render(image, filter)
        rendered = output.takeIf { it !== image }
        setImageBitmap(output)
        if (previous != null && previous !== output) previous.recycle()
    }

    /** Where the image is drawn, in this view's coordinates; empty before layout or without image. */
    val contentRect: RectF
        get() {
            val image = source ?: return RectF()
            val rect = RectF(0f, 0f, image.width.toFloat(), image.height.toFloat())
            imageMatrix.mapRect(rect)
            rect.offset(paddingLeft.toFloat(), paddingTop.toFloat())
            return rect
        }

    /** The colour of the input image under the view point ([x], [y]); null outside the image. */
    fun valueAt(x: Float, y: Float): Int? {
        val image = source ?: return null
        val inverse = Matrix()
        if (!imageMatrix.invert(inverse)) return null
        val point = floatArrayOf(x - paddingLeft, y - paddingTop)
        inverse.mapPoints(point)
        val px = point[0].toInt()
        val py = point[1].toInt()
        if (px !in 0 until image.width || py !in 0 until image.height) return null
        return image.getPixel(px, py)
    }
}

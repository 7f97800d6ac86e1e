package ixvelio.app.remove.screen.selective

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import ixvelio.app.remove.customview.SnapZoomLayout

/**
 * The selective editor's canvas: a zoomable picture drawn by the GPU image view with the
 * selections' filter, the selected segment's mask over it, the selection points on top, and the
 * unfiltered original shown for a moment after loading. The point board sits two levels below
 * this zoom layout, which the board's tap handling relies on.
 */
class SelectiveEditorCanvas @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SnapZoomLayout(context, attrs, 0) {

    val binding = SelectiveEditorViewBinding.inflate(LayoutInflater.from(context), this)

    /** The picture being edited, as loaded ([loadOriginalImage]). */
    var bitmap: Bitmap? = null

    /** Holds the mask overlay view. */
    val maskHolder = MaskHolder(binding.maskView)

    init {
        setMinZoom(1f)
        setHasClickableChildren(true)
    }

    /** The point board over the picture. */
    val maskPointBoardView: MaskPointBoardView get() = binding.maskPointBoardView

    /** Where the picture is drawn, in the content coordinates the points use. */
    val contentRectF: RectF get() = binding.gpuImageView.contentRect

    /** Loads the picture at [uri] into the GPU image view and shows it unfiltered over it. */
    suspend fun setOriginalImage(uri: Uri) {
        loadOriginalImage(this, uri)
        // The zoom layout measures its content with no bound: the content takes the picture's own
        // size, its layers are laid out at it, and the zoom fits it to the canvas afresh.
        bitmap?.let { picture ->
            binding.root.updateLayoutParams { width = picture.width; height = picture.height }
            binding.root.doOnNextLayout { engine.setContentSize(it.width.toFloat(), it.height.toFloat(), true) }
        }
        binding.originalImageView.setImageBitmap(bitmap)
        setOriginalImageVisible(true)
    }

    /** The canvas resized (its bottom panel filled in): the zoom fits the picture to it afresh. */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        engine.setContainerSize(w.toFloat(), h.toFloat(), true)
    }

    fun setOriginalImageVisible(visible: Boolean) {
        binding.originalImageView.isVisible = visible
    }

    fun setMaskPoints(maskPoints: List<MaskPoint>) {
        binding.maskPointBoardView.setMaskPoints(maskPoints)
    }

    /** Marks [maskPoint] selected; an automatic one's segment mask shows over the picture. */
    fun setSelectedMaskPoint(maskPoint: MaskPoint?) {
        binding.maskPointBoardView.setSelectedMaskPoint(maskPoint)
        val auto = maskPoint as? AutoSelection
        binding.maskView.contentRect = contentRectF
        binding.maskView.setMask(auto?.entity?.maskBitmap, auto?.feather ?: 0f)
    }

    /** The colour of the picture under the content point ([x], [y]); null outside the picture. */
    fun valueAt(x: Float, y: Float): Int? = binding.gpuImageView.valueAt(x, y)

    /**
     * What a manual selection at ([x], [y]) grows from: the picture's colour there; null outside
     * the picture.
     */
    fun segmentIdAt(x: Float, y: Float): Int? = valueAt(x, y)

    /** What a manual selection dragged to ([x], [y]) grows from, under the name the point drag uses. */
    fun objectIndexAt(x: Float, y: Float): Int? = segmentIdAt(x, y)

    /** The canvas's mask overlay, as the screen reaches it. */
    class MaskHolder(val view: View)
}

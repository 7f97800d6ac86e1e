package ixvelio.app.remove.screen.selective

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import ixvelio.app.remove.customview.SnapZoomLayout

/**
 * The selective editor's canvas: a zoomable picture with the selection points over it. The point
 * board sits two levels below this zoom layout, which the board's tap handling relies on.
 */
class SelectiveEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SnapZoomLayout(context, attrs, 0) {

    val binding = SelectiveEditorViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        setMinZoom(1f)
        setHasClickableChildren(true)
    }

    /** The point board over the picture. */
    val maskPointBoardView: MaskPointBoardView get() = binding.maskPointBoardView

    /** Where the picture is drawn, in the content coordinates the points use. */
    val contentRectF: RectF get() = binding.gpuImageView.contentRect

    /** The colour of the picture under the content point ([x], [y]); null outside the picture. */
    fun valueAt(x: Float, y: Float): Int? = binding.gpuImageView.valueAt(x, y)

    /**
     * What a manual selection at ([x], [y]) grows from: the picture's colour there; null outside
     * the picture.
     */
    fun segmentIdAt(x: Float, y: Float): Int? = valueAt(x, y)

    /** What a manual selection dragged to ([x], [y]) grows from, under the name the point drag uses. */
    fun objectIndexAt(x: Float, y: Float): Int? = segmentIdAt(x, y)
}

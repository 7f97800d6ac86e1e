package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * A shimmering placeholder shown over a picture while it is processed; [setShimmerSize] gives it
 * the picture's proportions inside this view. The shimmer runs while the view is shown.
 */
class ShimmerLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val shimmer = ShimmerFrameLayout(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)
        addView(View(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            setBackgroundColor(Color.argb(0x33, 0xFF, 0xFF, 0xFF))
        })
    }

    private var imageWidth = 0
    private var imageHeight = 0

    init {
        addView(shimmer)
    }

    /** The picture is [width] x [height] pixels; the placeholder keeps that ratio. */
    fun setShimmerSize(width: Int, height: Int) {
        imageWidth = width
        imageHeight = height
        fitShimmer(this.width, this.height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitShimmer(w, h)
    }

    private fun fitShimmer(viewWidth: Int, viewHeight: Int) {
        if (imageWidth <= 0 || imageHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) return
        val scale = minOf(viewWidth.toFloat() / imageWidth, viewHeight.toFloat() / imageHeight)
        val params = shimmer.layoutParams as LayoutParams
        params.width = (imageWidth * scale).toInt()
        params.height = (imageHeight * scale).toInt()
        shimmer.layoutParams = params
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE && isShown) shimmer.startShimmer() else shimmer.stopShimmer()
    }
}

package ixvelio.app.remove.screen.expression

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.min
import logging.AppLogger
import util.DimensionUtils

class AiExpressionMask(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {

    /**
     * Corner radius of the highlight rectangles drawn around selected faces.
     */
    private val cornerRadius = DimensionUtils.dpToPx(4f)
    private val paint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
        color = ContextCompat.getColor(context, 2131099698)
        strokeWidth = context.resources.getDimension(2131166117)
        style = Paint.Style.STROKE
    }
    
    /**
     * Rectangles are in source image pixels; onDraw maps them into view space.
     */
    var selectedFaceRects: List<Rect> = emptyList()
        set(value) {
            field = value
            invalidate()
        }
    
    var editedFaces: List<AiExpressionFace> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Only the header is decoded (inJustDecodeBounds), so no pixels are loaded. Unreadable uris
     * or failures reset the size and clear contentRect, which makes onDraw draw nothing. Setting
     * null keeps the previous size.
     */
    var sourceImageUri: Uri? = null
        set(value) {
            field = value
            if (value != null) {
                try {
                    val options = BitmapFactory.Options().apply {
                        inJustDecodeBounds = true
                    }
                    context.contentResolver.openInputStream(value)?.use { BitmapFactory.decodeStream(it, null, options) }
                    if (options.outWidth > 0 && options.outHeight > 0) {
                        imageWidth = options.outWidth
                        imageHeight = options.outHeight
                        calculateContentRect()
                        requestLayout()
                    } else {
                        imageWidth = 0
                        imageHeight = 0
                        contentRect = null
                    }
                    invalidate()
                } catch (e: Exception) {
                    e.printStackTrace()
                    imageWidth = 0
                    imageHeight = 0
                    contentRect = null
                    invalidate()
                }
            }
        }

    private var imageWidth = 0
    private var imageHeight = 0
    var contentRect: RectF? = null
        private set
    private var scale = 1.0f

    // Fits the image into the view, keeping its aspect ratio and centering it
    fun calculateContentRect() {
        if (imageWidth <= 0 || imageHeight <= 0) return
        
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()

        if (viewWidth <= 0 || viewHeight <= 0) return

        val widthRatio = viewWidth / imageWidth
        val heightRatio = viewHeight / imageHeight
        
        val scale = min(widthRatio, heightRatio)
        
        val scaledWidth = imageWidth * scale
        val scaledHeight = imageHeight * scale
        
        val left = (viewWidth - scaledWidth) / 2
        val top = (viewHeight - scaledHeight) / 2

        this.contentRect = RectF(left, top, left + scaledWidth, top + scaledHeight)
        this.scale = scale
        
        val message = "AiExpression: calculateContentRect: $contentRect- scale: $scale - imageWidth: $imageWidth - imageHeight: $imageHeight"
        val logger = AppLogger.logger
        logger.tag("LogService")
        logger.log(message)
    }

    /**
     * Turns image pixel coordinates into view coordinates, using the scale from the last
     * calculateContentRect call.
     */
    fun mapToContent(f: RectF, contentRectF: RectF): RectF {
        val scale = scale
        return RectF(
            contentRectF.left + f.left * scale,
            contentRectF.top + f.top * scale,
            contentRectF.left + f.right * scale,
            contentRectF.top + f.bottom * scale
        )
    }

    /** [mapToContent] under the name the canvas's touch listener uses. */
    fun mapRect(f: RectF, contentRectF: RectF): RectF = mapToContent(f, contentRectF)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until the image size and view size are both known.
        val contentRectF = contentRect ?: return

        // Edited faces are drawn first so the selection outlines stay on top of them.
        editedFaces.forEach { faceEdit ->
            val contentRectF2 = mapToContent(RectF(faceEdit.faceRect), contentRectF)
            canvas.drawBitmap(faceEdit.bitmap, null as Rect?, contentRectF2, null as Paint?)
        }

        selectedFaceRects.forEach { rect ->
            val contentRectF2 = mapToContent(RectF(rect), contentRectF)
            canvas.drawRoundRect(contentRectF2, cornerRadius, cornerRadius, paint)
        }
    }

    /**
     * The zoom layout measures the canvas's content with no bound: there the mask takes the picture's
     * own size, read from its bounds, so the picture, the placeholder and the face boxes have it
     * (the content's match_parent layers are then laid out at that size) before the picture loads.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        setMeasuredDimension(resolveSize(imageWidth, widthMeasureSpec), resolveSize(imageHeight, heightMeasureSpec))

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        calculateContentRect()
    }
}

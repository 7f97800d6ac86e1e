package ixvelio.app.remove.screen.expression

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import bindings.AiExpressionCanvasBinding as ColorItemBinding
import coil.load
import app.editor.CompareTouchListener
import kotlinx.coroutines.launch
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.customview.SnapZoomLayout

class AiExpressionCanvas(context: Context, attributeSet: AttributeSet?) : SnapZoomLayout(context, attributeSet, 0) {

    /**
     * Passing this as parent attaches the inflated layout straight to the zoom layout.
     */
    val binding = ColorItemBinding.inflate(LayoutInflater.from(context), this)
    val presetPreview: BeforeAfterImageSlider get() = binding.presetPreview

    /**
     * The faces property is only stored; drawing uses what is passed to the mask through the two
     * setters below.
     */
    var faces: List<AiExpressionFace> = listOf()
    var callbacks: ExpressionCallbacks? = null

    /** Told which face was tapped on the mask. */
    var onFaceClickListener: OnFaceClickListener? = null

    /** The canvas's layers (original picture, face mask, style preview). */
    val maskLayout: ColorItemBinding get() = binding

    init {
        // Taps reach the mask where its faces are drawn, through the zoom.
        setHasClickableChildren(true)
        binding.mask.setOnTouchListener(CompareTouchListener(this, 15))
    }

    /**
     * The preview loads asynchronously, while the mask reads the image bounds from the same URI
     * synchronously.
     */
    fun setOriginalUri(uri: Uri) {
        binding.originalImage.load(uri)
        binding.mask.sourceImageUri = uri
        binding.originalImage.visibility = View.VISIBLE
        com.bumptech.glide.e_2.w(this).launch { LoadCanvasBitmap(this@AiExpressionCanvas, uri).invoke() }
    }

    /** The highlighted faces as the screen's state sets them ([setSelectedFaces]). */
    var selectedFaces: List<AiExpressionFace>? = null
        @JvmName("assignSelectedFaces") set(value) {
            field = value
            setSelectedFaces(value)
        }

    /** The styled faces drawn over the picture ([setEditedFaces]). */
    var editedFaces: List<AiExpressionFace> = emptyList()
        @JvmName("assignEditedFaces") set(value) {
            field = value
            setEditedFaces(value)
        }

    fun setSelectedFaces(list: List<AiExpressionFace>?) {
        // A null list clears the highlight rectangles instead of keeping the old ones.
        binding.mask.selectedFaceRects = list?.map { it.faceRect } ?: emptyList()
    }

    fun setEditedFaces(faces: List<AiExpressionFace>) {
        binding.mask.editedFaces = faces
    }
}

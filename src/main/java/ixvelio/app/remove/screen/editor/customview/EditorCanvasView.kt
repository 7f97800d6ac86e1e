/*
 * A zoomable editor canvas that inflates the editor_canvas layout and drives its layers: a
 * GPU-filtered picture, the original picture, a mask, a graphics overlay, a template preview and a
 * blink animation. Setting a preview picture loads it into the GPU layer and hides the original
 * unless it is the same uri. It also stores the picture's size, so the graphics area takes the
 * picture's ratio then and again whenever the canvas is resized. Zoom, pan and child clickability
 * are switched together, and each start of the blink animation gives haptic feedback. The
 * companion loads a background item on the IO dispatcher before handing it to the preview.
 */
package ixvelio.app.remove.screen.editor.customview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import androidx.core.view.isVisible
import background.BackgroundItemLoader
import coil.load
import databinding.EditorCanvasBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oc.B0_2
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.ShimmerLoadingView
import ixvelio.app.remove.customview.SnapZoomLayout
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import utils.getImageSize
import utils.setRatio

class EditorCanvasView(context: Context, attrs: AttributeSet?) :
    SnapZoomLayout(context, attrs, 0) {

    private var scope: B0_2? = null

    val binding: EditorCanvasBinding

    /**
     * Taken from the layout's shimmer and resized to the picture's pixel size whenever a bitmap or
     * uri is set, so the loading effect covers the same area as the picture.
     */
    private val shimmerView: ShimmerLoadingView?

    private var originalUri: Uri? = null

    /**
     * Width and height of the last preview picture, in that order; it stays null until
     * setPreviewImage can read a size, and onSizeChanged reuses it.
     */
    var imageSize: Pair<Int, Int>? = null

    /** The canvas's views under the name the editor's result handlers use. */
    val viewBinding: EditorCanvasBinding get() = binding

    /** The canvas's views under the name the quick-access tab callbacks use. */
    val content: EditorCanvasBinding get() = binding

    /**
     * Whether the canvas itself takes touches (zoom and pan). Off while stickers or text are being
     * placed, so the touches reach the graphics on it.
     */
    fun setTouchEnabled(enabled: Boolean) = setZoomInteraction(enabled)

    init {
        // Inflating with this view as root attaches the children directly, which is why bind(this)
        // on the next line can find them; the two steps must stay in this order.
        LayoutInflater.from(context).inflate(R.layout.editor_canvas, this)
        binding = EditorCanvasBinding.bind(this)
        // A minimum of 1 keeps the canvas from being zoomed out smaller than its fitted size.
        setMinZoom(1f)

        shimmerView = binding.removeObjectLayout.shimmer
        // Haptic tick whenever the blink animation starts
        getBlinkAnimation().addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                vibrateFeedback(this@EditorCanvasView)
            }
        })
        // The canvas starts in the same state as setZoomInteraction(false): children take clicks
        // and zoom stays off.
        setHasClickableChildren(true)

        // The preview does not handle template clicks itself; setTemplateClickListener puts plain
        // click listeners on it and its container.
        binding.preview.setTemplateClickable(false)
    }

    fun setGraphicListener(listener: ErrorKind) {
        binding.graphic.setListener(listener)
    }

    fun getSelectedText() = binding.graphic.selectedText

    fun getBlinkAnimation() = binding.blinkAnimation

    fun setImage(bitmap: Bitmap) {
        binding.gpuImage.setImage(bitmap)
        shimmerView?.setShimmerSize(bitmap.width, bitmap.height)
    }

    fun setMaskBitmap(bitmap: Bitmap) {
        binding.mask.setImageBitmap(bitmap)
        // A visible mask and the original picture are not shown together, so setting a mask hides
        // the original.
        setOriginalImageVisible(false)
    }

    fun setOriginalImageVisible(visible: Boolean) {
        binding.imOrigin.isVisible = visible
    }

    fun setTemplatePreviewVisible(visible: Boolean) {
        binding.templatePreviewContainer.isVisible = visible
    }

    /**
     * Each branch sets all five switches to the opposite of child clickability. Turning zoom off
     * first animates back to scale 1, so the graphics are placed on an unscaled canvas.
     * runCatching drops any exception, leaving the switches applied up to the failing call.
     */
    fun setZoomInteraction(isInteract: Boolean) {
        runCatching {
            if (isInteract) {
                setHasClickableChildren(false)
                setZoomEnabled(true)
                setFlingEnabled(true)
                setScrollEnabled(true)
                setOneFingerScrollEnabled(true)
            } else {
                zoomTo(1f, true)

                setHasClickableChildren(true)
                setZoomEnabled(false)
                setFlingEnabled(false)
                setScrollEnabled(false)
                setOneFingerScrollEnabled(false)
            }
        }
    }

    fun setOriginalImage(uri: Uri) {
        originalUri = uri
        binding.imOrigin.load(uri)
        updateImageSize(uri)
    }

    /**
     * When getImageSize gives null the shimmer keeps its previous size.
     */
    fun updateImageSize(uri: Uri) {
        getImageSize(context, uri)?.let {
            shimmerView?.setShimmerSize(it.first, it.second)
        }
    }

    fun setMaskVisible(isVisible: Boolean) {
        binding.mask.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setPreviewImage(uri: Uri) {
        // GPUImage reads a uri by its scheme: a bare path (the temp files' Uri.parse(path)) is given as the file it names.
        binding.gpuImage.setImage(if (uri.scheme == null) Uri.fromFile(java.io.File(uri.path!!)) else uri)
        // Only a picture with the same uri as the original leaves the original layer as it was, so
        // any other picture hides it.
        if (originalUri != uri) {
            binding.imOrigin.visibility = GONE
        }
        getImageSize(context, uri)?.let {
            // For a 4000×3000 picture the ratio is 4000 / 3000f = 1.333; the float conversion
            // avoids the integer result 1. Before the first layout width and height can still be
            // 0, which is why onSizeChanged applies the ratio again.
            val ratio = it.first / it.second.toFloat()
            binding.graphic.graphicContainer.setRatio(ratio, width, height, 0f)
            imageSize = it
        }
        updateImageSize(uri)
    }

    /**
     * The picture is set before the first layout: once the canvas has its size, the layers' area
     * takes the picture's ratio in it (after this layout pass, which measured it already).
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // post runs the ratio after the current layout pass, which has already measured the
        // graphics container with the old size.
        imageSize?.let { post { binding.graphic.graphicContainer.setRatio(it.first / it.second.toFloat(), w, h, 0f) } }
    }

    /**
     * The preview and its container call the same callback, so a tap on either one counts as a
     * template click.
     */
    fun setTemplateClickListener(onClick: () -> Any?) {
        binding.preview.setOnClickListener {
            onClick()
        }
        binding.preview.setTemplateClickable(false)
        binding.templatePreviewContainer.setOnClickListener {
            onClick()
        }
    }

    fun setGpuImageFilter(filterType: Nb.t_2?) {
        // A null filter is replaced by a newly built no-argument instance instead of being passed
        // on.
        binding.gpuImage.setFilter(filterType ?: Nb.t_2())
    }

    companion object {
        @JvmStatic
        suspend fun showBackgroundItem(
            view: EditorCanvasView,
            parent: BackgroundItemLoader,
            sample: Template
        ) {
            // The template loading runs on the IO dispatcher; updateLayer runs after withContext
            // returns to the caller's dispatcher, so callers must call this from the main thread.
            val layout: EditorMenuBackgroundItem = withContext(Dispatchers.IO) {
                parent.load(view.context, sample)
            }
            view.binding.preview.updateLayer(layout)
        }

        @JvmStatic
        fun vibrateFeedback(context: EditorCanvasView) {
            try {
                // A long-press haptic is tried first, ignoring the view's haptic setting; the
                // vibrator is used only when it reports failure. On API 26+ it plays a one-shot
                // 100 ms effect at default amplitude, and older versions use the plain 100 ms
                // call.
                if (context.performHapticFeedback(
                        HapticFeedbackConstants.LONG_PRESS,
                        HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
                    )
                        .not()
                ) {
                    context.getVibrator()?.let {
                        if (it.hasVibrator()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                it.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
                            } else {
                                it.vibrate(100)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Haptic feedback is best-effort
            }
        }
    }

    /**
     * From API 31 the default vibrator comes from VibratorManager, and earlier versions use the
     * vibrator service; a failed cast gives null and no vibration.
     */
    private fun getVibrator(): Vibrator? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
            return vibratorManager?.defaultVibrator
        } else {
            return context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
    }
}

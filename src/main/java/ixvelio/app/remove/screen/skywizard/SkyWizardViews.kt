package ixvelio.app.remove.screen.skywizard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import coil.request.Disposable
import ixvelio.app.remove.R

/** The mask's brightness times [alpha] percent as the alpha of a [width] x [height] bitmap (white = sky). */
internal fun maskCoverage(mask: Bitmap, width: Int, height: Int, alpha: Float): Bitmap {
    val pixels = IntArray(width * height)
    Bitmap.createScaledBitmap(mask, width, height, true).getPixels(pixels, 0, width, 0, 0, width, height)
    for (i in pixels.indices) pixels[i] = ((pixels[i] shr 16 and 0xFF) * alpha / 100f).toInt() shl 24
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
}

/** The sky picture, drawn only where the photo's sky mask is. */
class SkyWizardImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private val keep = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }
    private var coverage: Bitmap? = null

    fun setMaskBitmap(mask: Bitmap) {
        coverage = maskCoverage(mask, mask.width, mask.height, 100f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val mask = coverage ?: return
        val layer = canvas.saveLayer(null, null)
        super.onDraw(canvas)
        canvas.drawBitmap(mask, null, Rect(0, 0, width, height), keep)
        canvas.restoreToCount(layer)
    }
}

/** The photo tinted by the sky's average colour ([filterMode]) at [filterLevel] (0 to 1). */
class SkyWizardFilterAverageColorImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    var filterMode: Int? = null
    var filterLevel: Float = 0f
    private val paint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.OVERLAY) }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val colour = filterMode ?: return
        paint.color = colour
        paint.alpha = (filterLevel * 255).toInt()
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}

/** Views of layout view_sky_wizard_editor. */
class SkyWizardEditorBinding(
    val photoImageView: ImageView,
    val filterImageView: SkyWizardFilterAverageColorImageView,
    val skyImageView: SkyWizardImageView,
    val skyProgress: ProgressBar,
)

/**
 * The sky editor: the photo, its colour-filtered copy and the sky over its sky mask, sized to the
 * photo's shape. It keeps the URL of the sky last requested ([sourceLabel]) and that request.
 */
class SkyWizardEditorView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val binding: SkyWizardEditorBinding
    var sourceLabel: String? = null
    var imageListener: Disposable? = null
    private var aspect = 0f

    init {
        LayoutInflater.from(context).inflate(R.layout.view_sky_wizard_editor, this)
        binding = SkyWizardEditorBinding(requireViewById(R.id.sky_photo), requireViewById(R.id.sky_filter), requireViewById(R.id.sky_image), requireViewById(R.id.sky_progress))
    }

    fun setInitialImageBitmap(bitmap: Bitmap) {
        binding.photoImageView.setImageBitmap(bitmap)
        aspect = bitmap.width.toFloat() / bitmap.height
        requestLayout()
    }

    fun setMaskBitmap(bitmap: Bitmap) = binding.skyImageView.setMaskBitmap(bitmap)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        if (aspect <= 0f || w == 0 || h == 0) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val (fw, fh) = if (w / aspect <= h) w to (w / aspect).toInt() else (h * aspect).toInt() to h
        super.onMeasure(MeasureSpec.makeMeasureSpec(fw, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(fh, MeasureSpec.EXACTLY))
    }
}

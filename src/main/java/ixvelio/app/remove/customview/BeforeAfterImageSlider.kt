package ixvelio.app.remove.customview

import app.editor.DeferredAction
import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.d0_2
import bindings.EditMaskBinding
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import contextholder.AppContextHolder
import coroutines.CoroutineLauncher
import coroutines.JobHandle
import enhanceflow.EnhanceErrorBlock
import app.runtime.AlreadyStartedException
import imagecache.DegraderLoader
import imageinfo.ImageSizeReader
import imageloading.ImageLoaders
import imagerequest.ImageRequestBuilder
import java.io.File
import logging.AppLogger
import app.core.SwitchRunnable
import sizes.IconTab
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import app.startup.StyleableAttrs
import widgets.ClipImageLoad
import app.remove.bindings.ClipImageTask
import app.remove.bindings.ShowBeforeAfterSlider
import widgets.StartProcessingBlock
import zoom.ZoomEngine
import zoom.ZoomEngineListener

class BeforeAfterImageSlider(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs), ZoomEngineListener {
    val views: EditMaskBinding

    /** The slider's view binding, for callers that reach its zoom layout. */
    val binding: EditMaskBinding get() = views
    private var imageJob: JobHandle? = null
    private var pendingImagePath: String? = null
    var resetZoom: Boolean = true // Flag để kiểm soát chế độ Zoom
    private val defaultResetZoom: Boolean
    private var imageSize = IconTab(0, 0)

    private var cachedFirstKey: String? = null
    private var cachedSecondKey: String? = null

    var listener: StartProcessingBlock? = null

    private var beforeLoaded: Boolean = false

    private var handleBaseX: Float = 0f

    /**
     * Min and max zoom are both 1.0, so pinching never changes the scale; only panning moves the
     * content.
     */
    init {
        views = EditMaskBinding.inflate(LayoutInflater.from(context), this, true)
        val zoomLayout = views.zoomLayout
        zoomLayout.setMinZoom(1.0f)
        zoomLayout.setMaxZoom(1.0f)
        zoomLayout.setOverScrollHorizontal(false)
        zoomLayout.setOverScrollVertical(true)
        zoomLayout.setOverPinchable(true)
        zoomLayout.setAllowFlingInOverscroll(false)
        zoomLayout.setOverPinchable(false)
        zoomLayout.setOneFingerScrollEnabled(true)
        zoomLayout.engine.addListener(this)
        zoomLayout.engine.zoomManager.transformationEnabled = true
        val array = context.obtainStyledAttributes(attrs, StyleableAttrs.sliderAttrs)
        val showPanels = try {
            array.getBoolean(0, false)
        } finally {
            array.recycle()
        }
        // The same styled boolean decides both the initial panel visibility and the visibility
        // restored in setImage.
        defaultResetZoom = showPanels
        setPanelsVisible(showPanels)
    }

    fun setCacheKeys(key1: String, key2: String) {
        // 1. Dừng nếu key không đổi
        if (key1 == this.cachedFirstKey && key2 == this.cachedSecondKey) return

        // 2. Nếu loader đã bị dọn (null) thì không load nữa
        val currentLoader = loader ?: return

        // 3. Cập nhật trạng thái key mới
        this.cachedFirstKey = key1
        this.cachedSecondKey = key2

        // 4. Bắt đầu tác vụ load ảnh thông qua loader
        CoroutineLauncher.launch(
            e_2.w(this), null, null, ShowBeforeAfterSlider(this, currentLoader, key1, key2, null), 3
        )
    }

    override fun onTransformChanged(engine : ZoomEngine, matrix: Matrix) {
        // Transforms are ignored until setImage has supplied a result path and a before image
        // exists.
        if (pendingImagePath == null) return
        if (beforeImage == null) return
        // 1. Obtain current scroll position using engine methods
        val currentScrollY = engine.horizontalOffset() // Horizontal scroll offset
        // Offset at which the content would be centered in the view
        val currentScrollYFidAppBar = (measuredWidth - engine.horizontalRange()) * -1 / 2
        // Panels shift only when the content is no wider than the view and is off its centered
        // offset; otherwise their offsets return to zero.
        if (currentScrollYFidAppBar != currentScrollY && engine.horizontalRange() <= measuredWidth) {
            if(currentScrollYFidAppBar < currentScrollY){
                val newLeft = (currentScrollYFidAppBar - currentScrollY).toFloat()
                // Cập nhật vị trí của panel Before
                views.flBefore.translationX = newLeft

                // Cập nhật vị trí của panel After (đi cùng với nhau)
                views.flAfter.translationX = newLeft

                // Cập nhật vị trí của tay cầm kéo
                views.handleImage.translationX = handleBaseX + newLeft
            }else{
                val newLeft = Math.abs(currentScrollY - currentScrollYFidAppBar).toFloat()

                // Cập nhật vị trí của panel Before
                views.flBefore.translationX = newLeft

                // Cập nhật vị trí của panel After (đi cùng với nhau)
                views.flAfter.translationX = newLeft

                // Cập nhật vị trí của tay cầm kéo
                views.handleImage.translationX = handleBaseX + newLeft
            }

        }
        else{
            // 2. Reset the panel offsets
            val newLeft = 0
            views.flBefore.translationX = newLeft.toFloat()

            views.flAfter.translationX = newLeft.toFloat()

            views.handleImage.translationX = handleBaseX
        }
        // 3. Make sure slider container width matches the zoomed content
        updateSliderWidth(engine)

        // 5. Reload clipped cropped bitmap to achieve detailed zoom
        imageJob?.cancel(null)

        val clipTask = ClipImageTask(views.resultImage,views.slider,engine.horizontalOffset(),computeHorizontalScrollRange(),engine.horizontalRange(),this)
        val pendingPath = pendingImagePath!!
        imageJob = CoroutineLauncher.launch(clipTask, null, null, ClipImageLoad(clipTask, pendingPath, null), 3)
        updateLayoutWidths(engine)
    }

    override fun onEngineAttached(engine: ZoomEngine) {
    }

    fun setBeforeImage(beforeImage: String) {
        this.beforeImage = beforeImage
        this.beforeLoaded = false
        // The slider stops listening to zoom changes while a new before image loads.
        views.zoomLayout.engine.removeListener(this)
        // Clearing the path makes onTransformChanged return early until setImage is called again.
        pendingImagePath = null
        imageJob?.cancel(null)
        if (resetZoom) {
            val zoomLayout = views.zoomLayout
            val zoomEngine = zoomLayout.engine
            zoomEngine.zoomTo(zoomEngine.zoomManager.baseZoom * 1.0f, false) // Reset zoom level instantly
            zoomLayout.engine.applyZoom(1.0f, 0)
        }
        // 2. Hide placeholder, result and slider handles
        views.placeholderImage.visibility = View.GONE
        views.resultImage.visibility = View.INVISIBLE // Hide result until the new one is ready
        views.sliderGroup.visibility = View.GONE  // Hide handle layer entirely
        setPanelsVisible(false)

        // 3. Load the before image into beforeView
        val beforeView = views.beforeView
        val file = File(beforeImage)
        val imageLoader = ImageLoaders.get(beforeView.context)
        val request = ImageRequestBuilder(beforeView.context)
        request.data(file)
        request.target(beforeView)
        imageLoader.enqueue(request.build())

        // 4. Read the size of the before image
        if (loader != null) {
            val sizeArray = DegraderLoader.loadImageModelFromPath(beforeImage)
            if (sizeArray != null) {
                imageSize = sizeArray
            }
        }
    }

    private var beforeImage: String? = null
    private var loader: DegraderLoader? = DegraderLoader()

    fun setPlaceholder(path: String) {
        val placeholderImage = views.placeholderImage
        val file = File(path)
        val imageLoader = ImageLoaders.get(placeholderImage.context)
        val request = ImageRequestBuilder(placeholderImage.context)
        request.data(file)
        request.target(placeholderImage)
        imageLoader.enqueue(request.build())
    }

    fun setImage(imageFile: String, animate: Boolean) {
        pendingImagePath = imageFile

        // Check whether layout dimensions are measured completely
        if (computeHorizontalScrollRange() == 0) {
            // Retry after a delay once the before image is set again
            if (animate) {
                val baseImage = beforeImage
                // Only an animated call with a non-empty before image retries; it reloads that
                // image and schedules the deferred action after 1000 ms.
                if (baseImage != null && baseImage.length != 0) {
                    setBeforeImage(beforeImage ?: "")
                    c_2.A(
                        this, 1000L, DeferredAction(
                            10, this, imageFile
                        )
                    )
                    return
                }
            }

            val exception = AlreadyStartedException("Unable to calculate horizontal scroll range")
            AppLogger.instance.error(exception)

            val listener = this.listener
            if (listener != null) {
                // This cast assumes the listener is an EnhanceImageActivity; any other listener
                // type throws here.
                val activity = listener as EnhanceImageActivity
                d0_2.g(activity).launchWhenStarted(EnhanceErrorBlock(activity, null))
            }
            return
        }

        // Layout is ready, load the asset immediately
        views.resultImage.visibility = View.VISIBLE
        views.sliderGroup.visibility = View.VISIBLE // Show slider handle group
        setPanelsVisible(defaultResetZoom)

        val fileUri = Uri.fromFile(File(imageFile))
        IxveLioApplication.instance
        // If the result's size cannot be read, nothing is clipped and the result stays visible but
        // unclipped.
        val size = ImageSizeReader.readSize(AppContextHolder.get(), fileUri) ?: return

        // Integer division; for example, a 2048 wide result over a 1024 wide before image gives 2.
        // If imageSize is still 0 wide, this throws ArithmeticException.
        val ratio = (size.first as Number).toInt() / (imageSize.first as Number).toInt()
        val zoomEngine = views.zoomLayout.engine
        zoomEngine.horizontalOffset()

        // Cancel any running task to prevent double loading cycles
        imageJob?.cancel(null)

        // Start clipping the result image
        val clipTask = ClipImageTask(views.resultImage, views.slider, zoomEngine.horizontalOffset(),
            computeHorizontalScrollRange(), zoomEngine.horizontalRange(), this)

        imageJob = CoroutineLauncher.launch(
            clipTask, null, null,
            ClipImageLoad(clipTask, imageFile, null), 3
        )
    }

    fun updateClipForProgress(progress: Int) {
        val viewWidth = measuredWidth
        val seekBar = views.slider

        val paddingStart = (viewWidth - seekBar.getMeasuredWidth()) / 2
        // Maps progress onto the seek bar's track, which is centered in the view; for example,
        // view 1080, bar 1000, progress 50 of 100 gives 40 + 500 = 540.
        val newX = paddingStart + ((seekBar.getMeasuredWidth() * progress) / seekBar.getMax())

        handleBaseX = newX.toFloat()
        views.handleImage.translationX = newX.toFloat()
        views.thumbView.translationX =  views.handleImage.translationX

        val rect1 = Rect()
        views.flAfter.getDrawingRect(rect1)

        // Quan trọng: Dùng một instance Rect mới để tránh đè lên rect1
        val clipRight = Rect(rect1)
        // After and before use the same split point, taken from the after panel's width, so the
        // two clips meet with no gap or overlap.
        clipRight.left = rect1.width() * progress / seekBar.getMax()
        views.flAfter.setClipBounds(clipRight)

        val rect2 = Rect()
        views.flBefore.getDrawingRect(rect2)
        val clipLeft = Rect(rect2)
        clipLeft.right = (rect1.width() * progress) / seekBar.getMax()
        views.flBefore.setClipBounds(clipLeft)
    }

    fun setPanelsVisible(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        views.flBefore.visibility = visibility
        views.flAfter.visibility = visibility
    }

    fun updateLayoutWidths(engine: ZoomEngine) {
        val scrollY = (-engine.panState.contentRect.top).toInt()
        // Only an upward content offset is applied; for example, top = 30 gives scrollY = -30 and
        // translationY = 30, while a downward offset gives 0.
        val newScrollY = if(scrollY > 0) 0 else Math.abs(scrollY)
        views.flAfter.translationY = newScrollY.toFloat()
        views.flBefore.translationY = newScrollY.toFloat()
        val layoutParamsAfter = views.flAfter.layoutParams as ConstraintLayout.LayoutParams
        // Panels fill the parent unless the content is panned left, where they take the zoomed
        // content width.
        layoutParamsAfter.width = if(engine.horizontalOffset() >= 0) -1 else engine.horizontalRange()
        // -1 tương đương với ConstraintLayout.LayoutParams.MATCH_PARENT
        views.flAfter.layoutParams = layoutParamsAfter

        val layoutParamsBefore = views.flBefore.layoutParams as ConstraintLayout.LayoutParams
        layoutParamsBefore.width = if( engine.horizontalOffset() >= 0) -1 else engine.horizontalRange()
        // -1 tương đương với ConstraintLayout.LayoutParams.MATCH_PARENT
        views.flBefore.layoutParams = layoutParamsBefore
    }

    fun updateSliderWidth(engine: ZoomEngine) {
        val slider = views.slider
        val params = slider.layoutParams as ConstraintLayout.LayoutParams

        // Match the zoomed content width while it is scrolled, else fill the parent
        val targetWidth = if(engine.horizontalOffset() < 0) engine.horizontalRange() else -1

        params.width = targetWidth
        // A follow-up runnable is posted 200 ms later, after the slider's new width has been
        // applied.
        this.postDelayed(SwitchRunnable(this,15), 200L)
        slider.layoutParams = params
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the loader stops new key loads and size reads once the view leaves the window.
        loader = null // Clear the loader reference
    }
}

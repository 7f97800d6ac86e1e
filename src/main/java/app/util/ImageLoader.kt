package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import app.remove.bindings.ClipImageTask
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.otaliastudios.zoom.ZoomEngine
import ixvelio.app.remove.customview.horizontalOffset
import ixvelio.app.remove.customview.horizontalRange
import widgets.ClipImageLoad

/** Image loading helpers over Coil's shared loader. */
object ImageLoader {

    /** The backend's base URL (the string the API client is built on). */
    @JvmStatic
    fun getBaseUrl(context: Context): String = context.getString(ixvelio.app.remove.R.string.base_url)

    /** Decodes [uri] into a software bitmap, or null when it cannot be loaded. */
    suspend fun loadBitmap(context: Context, uri: Uri): Bitmap? {
        val request = ImageRequest.Builder(context)
            .data(uri)
            .allowHardware(false)
            .build()
        val result = context.imageLoader.execute(request) as? SuccessResult ?: return null
        return (result.drawable as? BitmapDrawable)?.bitmap
    }

    /** The watermark view (id 2131363459) in [fragment]'s view, or null when the view or the mark is absent. */
    @JvmStatic
    fun findView(fragment: Fragment): View? = fragment.view?.findViewById(2131363459)

    /** [fragment]'s view, or null outside its view's life. */
    @JvmStatic
    fun getContentView(fragment: Fragment): View? = fragment.view

    /** Joins the restoration fragment to its view model: the picture is restored (once). */
    @JvmStatic
    fun bindViewModel(fragment: Fragment, viewModel: restore.SplashNavigateState) = viewModel.restore()

    /**
     * Shows [bitmap] on the after panel of [slider] in [fragment], with the slider's handle, clipped
     * at the split that the seek bar moves, as the slider's own setImage does for a result file.
     */
    @JvmStatic
    fun showBitmapInFragment(fragment: Fragment, slider: ixvelio.app.remove.customview.BeforeAfterImageSlider, bitmap: Bitmap) {
        if (fragment.view == null) return
        val views = slider.views
        views.resultImage.visibility = View.VISIBLE
        views.sliderGroup.visibility = View.VISIBLE
        slider.setPanelsVisible(true)
        val engine = views.zoomLayout.engine
        fun show() = ClipImageLoad.show(
            ClipImageTask(views.resultImage, views.slider, engine.horizontalOffset(), slider.width, engine.horizontalRange(), slider), bitmap,
        )
        // The clip is taken over the before image as the zoom engine shows it: until that image has
        // its size there, the result waits for the engine's next update.
        if (engine.horizontalRange() > 0) return show()
        engine.addListener(object : ZoomEngine.Listener {
            var shown = false

            override fun onUpdate(engine: ZoomEngine, matrix: Matrix) {
                if (shown || engine.horizontalRange() <= 0) return
                shown = true
                // The engine is walking its listeners now; this one leaves afterwards.
                slider.post { engine.removeListener(this) }
                show()
            }

            override fun onIdle(engine: ZoomEngine) = Unit
        })
    }
}

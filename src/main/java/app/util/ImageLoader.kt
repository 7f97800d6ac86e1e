package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult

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

    /** Shows [bitmap] as the result side of [slider] in [fragment], with the slider's handle. */
    @JvmStatic
    fun showBitmapInFragment(fragment: Fragment, slider: ixvelio.app.remove.customview.BeforeAfterImageSlider, bitmap: Bitmap) {
        if (fragment.view == null) return
        slider.views.resultImage.setImageBitmap(bitmap)
        slider.views.resultImage.visibility = View.VISIBLE
        slider.views.sliderGroup.visibility = View.VISIBLE
    }
}

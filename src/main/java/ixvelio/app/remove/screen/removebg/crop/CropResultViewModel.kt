package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.Rect
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The crop handed back to the background-removal editor, shared through the hosting activity. */
class CropResultViewModel : ViewModel() {
    /** One crop: the image and its mask, their files, the rectangle and whether it was a crop. */
    data class Result(
        val bitmap: Bitmap,
        val bitmapPath: String,
        val bitmapMask: Bitmap,
        val bitmapMaskPath: String,
        val rect: Rect?,
        val isCrop: Boolean,
    )

    private val state = MutableStateFlow<Result?>(null)
    val result: StateFlow<Result?> = state.asStateFlow()

    fun setResultBitmaps(
        bitmap: Bitmap,
        bitmapPath: String,
        bitmapMask: Bitmap,
        bitmapMaskPath: String,
        rect: Rect?,
        isCrop: Boolean,
    ) {
        state.value = Result(bitmap, bitmapPath, bitmapMask, bitmapMaskPath, rect, isCrop)
    }
}

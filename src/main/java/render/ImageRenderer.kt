package render

import android.content.Context
import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * Renders a bitmap through a GPUImage filter off screen: [setFilter] chooses the filter (a group
 * for a chain), [renderBitmap] draws the picture through it, [release] frees the GL image.
 */
class ImageRenderer(context: Context) {
    private val gpuImage = GPUImage(context)

    fun setFilter(filter: GPUImageFilter) = gpuImage.setFilter(filter)

    /** [bitmap] with the filter applied; [recycle] recycles the input once it has been drawn. */
    fun renderBitmap(bitmap: Bitmap, recycle: Boolean): Bitmap? = gpuImage.getBitmapWithFilterApplied(bitmap, recycle)

    /** The same as [renderBitmap], under the name the AI skin processor calls it by. */
    fun applyFilter(bitmap: Bitmap, recycle: Boolean): Bitmap? = renderBitmap(bitmap, recycle)

    fun release() = gpuImage.deleteImage()
}

package app.bitmap

import android.graphics.Bitmap
import android.os.Build

/**
 * The bitmap configs the image loader decodes and transforms in: ARGB_8888 everywhere, and
 * RGBA_F16 too from API 26, where wide-colour images need it.
 */
object BitmapConfigs {
    @JvmField
    val configs: Set<Bitmap.Config> =
        if (Build.VERSION.SDK_INT >= 26) setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
        else setOf(Bitmap.Config.ARGB_8888)

    /** The same configs under the name the bitmap pool's config reads. */
    val validConfigs: Set<Bitmap.Config> get() = configs
}

package w4

import android.content.Context
import coil.Coil
import coil.ImageLoader

/** Coil's singleton holder under its shrunk name: [a] hands out the app's shared image loader. */
object a_2 {
    @JvmStatic
    fun a(context: Context): ImageLoader = Coil.imageLoader(context)
}

package ixvelio.app.remove.screen.removebg.crop

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of the result crop screen: the result image and its mask, as file paths. */
data class CropFragmentArgs(val bitmapPath: String, val maskPath: String?) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("bitmapPath", bitmapPath)
        putString("maskPath", maskPath)
    }

    companion object {
        /** Reads the arguments; a missing "bitmapPath" is an error. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CropFragmentArgs {
            bundle.classLoader = CropFragmentArgs::class.java.classLoader
            val bitmapPath = requireNotNull(bundle.getString("bitmapPath")) {
                "Required argument \"bitmapPath\" is missing and does not have an android:defaultValue"
            }
            return CropFragmentArgs(bitmapPath, bundle.getString("maskPath"))
        }
    }
}

package bundles

import android.os.Bundle
import androidx.core.os.bundleOf

/** Writes one value of any supported type into a bundle (as androidx.core's bundleOf does). */
object BundleWriter {
    @JvmStatic
    fun put(bundle: Bundle, key: String, value: Any) {
        bundle.putAll(bundleOf(key to value))
    }
}

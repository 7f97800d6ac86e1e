/*
 * Decodes the bitmap file at the given path and shows it on the fragment's before/after slider
 * through ImageLoader.
 */
package restore

import app.billing.ImageUtils
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import app.util.ImageLoader

class ImageSliderLoader(private val fragment: RestorationFragment, private val path: String) {

    suspend fun load() {
        // Throws once the fragment's onDestroyView has cleared binding.
        val b = fragment.binding ?: throw IllegalArgumentException("Required value was null.")
        val ctx = (b.target as BeforeAfterImageSlider)
        val vm = fragment.viewModel

        ImageLoader.showBitmapInFragment(
            fragment,
            ctx,
            ImageUtils.decodeBitmapFile(path)
        )
    }
}

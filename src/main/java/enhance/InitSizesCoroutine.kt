package enhance

import billing.PremiumManager
import data.AppConfigManager
import kotlin.math.max

/*
 * Chooses the sample sizes for 2x and 4x from the size of the original image and
 * publishes the original image path.
 *
 * Flow:
 *   1. Read the dimensions of the original image.
 *   2. Compute sampleBoxes: if [max(width, height) == maxSupportedImageSize]
 *      → {2 to 1, 4 to 2}, else → {2 to 2, 4 to 4}.
 *   3. Set [sourcePath] to the original path.
 *   4. Emit the original path to [imagePathState].
 *   5. Emit the original path to [placeholderState].
 */
internal suspend fun EnhanceViewModel.loadInitialSizes() {
    // Get image dimensions.
    val size = imageProcessor.getImageSize(imageProcessor.getOriginalImagePath())

    // Determine maximum allowed dimension based on premium status.
    val maxSize = if (PremiumManager.isPremium())
        // Each tier falls back to 3000 when the config has no value.
        AppConfigManager.getConfig().premiumMaxSupportedImageSize ?: 3000
    else
        AppConfigManager.getConfig().standardMaxSupportedImageSize ?: 3000

    // Only exact equality counts. With a limit of 3000, a 3000x2000 image gets {2 to 1, 4 to 2},
    // while 2999 or 3001 gets the full sizes. An unreadable size counts as 0.
    sampleBoxes = if (max(size?.first ?: 0, size?.second ?: 0) == maxSize) {
        // Image is already at the maximum size — use half the sample sizes.
        mapOf(2 to 1, 4 to 2)
    } else {
        // The keys 2 and 4 match the imageId values that enhanceImage looks up.
        mapOf(2 to 2, 4 to 4)
    }

    // The original image is the source for enhancing.
    sourcePath = imageProcessor.getOriginalImagePath()

    // Emit the original path as the first displayed image.
    imagePathState.emit(imageProcessor.getOriginalImagePath())

    // Placeholder flow also receives the original path.
    placeholderState.emit(imageProcessor.getOriginalImagePath())
}

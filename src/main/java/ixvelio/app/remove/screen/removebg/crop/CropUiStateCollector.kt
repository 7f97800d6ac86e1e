/*
 * Applies one CropUiModel to the fragment. It copies the ratios to the controller, then launches
 * the premium-dialog block or the start-processing block on the view lifecycle scope. Once both
 * cropped bitmaps exist, it hands them to the crop target and navigates back. The start-processing
 * branch runs only when progressLoading is null, because launchWhenStarted returns a non-null Job.
 */
package ixvelio.app.remove.screen.removebg.crop

import androidx.lifecycle.lifecycleScope
import extensions.navigator
import kotlinx.coroutines.CoroutineScope

internal class CropUiStateCollector(
    private val fragment: CropImageFragment,
    private val scope: CoroutineScope
) : suspend (CropUiModel) -> Unit {
    override suspend fun invoke(value: CropUiModel) {
        fragment.controller.ratios = value.ratios

        // A progress code of 0 is passed on as no code
        value.progressLoading?.let { progress ->
            fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted(PremiumDialogCallback(progress.messageRes.takeIf { it != 0 }, fragment))
        } ?: fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted(StartProcessingBlock(fragment))

        // Both bitmaps must be present; a missing path is passed as an empty string. Navigation
        // back happens only after setResultBitmaps has received the result.
        if (value.croppedBitmap != null && value.croppedMaskBitmap != null) {
            fragment.cropLazy.value.setResultBitmaps(
                bitmap = value.croppedBitmap!!, 
                bitmapPath = value.croppedBitmapPath ?: "", 
                bitmapMask = value.croppedMaskBitmap!!, 
                bitmapMaskPath = value.croppedMaskBitmapPath ?: "", 
                rect = value.cropRect, 
                isCrop = true
            )
            fragment.navigator().navigateBack()
        }
    }
}

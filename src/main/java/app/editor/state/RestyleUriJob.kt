/*
 * When invoked, restyles the owner's input Uri. It copies the image into a temp file at a width
 * taken from the restyle config, asks the owner for the styled bitmap, saves it, and returns the
 * saved file's Uri, or null when either step yields nothing.
 */
package app.editor.state

import android.net.Uri
import app.billing.ImageUtils
import app.billing.RemoteConfig
import app.preferences.AppPreferences
import kotlinx.coroutines.CoroutineScope
import java.io.File

class RestyleUriJob(
    private val owner: BackgroundItemBinding
) : suspend (CoroutineScope) -> Uri? {

    override suspend fun invoke(scope: CoroutineScope): Uri? {
        // If the restyle config or its dimension is null, the default dimension is used.
        val premiumDimension = if (AppPreferences.isBillingSupported()) {
            RemoteConfig.getRestyleConfig()?.premiumDimension
        } else {
            RemoteConfig.getRestyleConfig()?.freeDimension
        }

        // Copy Uri to File
        val width = premiumDimension ?: RemoteConfig.getDefaultDimension()

        val f = ImageUtils.getAssistantTempFile()
        // The owner's input must be a RestyleInput, or this cast throws.
        val restyleInput = owner.input as RestyleInput
        ImageUtils.copyUriToFileDefault(
            imageUtils = owner.imageUtils,
            inputUri = restyleInput.inputUri,
            width = width,
            outputFile = f
        )

        // Request the restyled image
        val bitmap = owner.fetchStyledBitmap(restyleInput.styleId, f)

        // Save bitmap
        val tempFile = ImageUtils.saveTempBitmapWithDefaults(
            owner.imageUtils,
            bitmap ?: return null
        )

        return tempFile?.let { Uri.fromFile(File(it)) }
    }
}

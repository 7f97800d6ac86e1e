/*
 * Generates a background from an in-memory bitmap. It saves the bitmap to a temporary file,
 * uploads that file with the prompt, ratio and pixel size, and then generates from the uploaded
 * image's path.
 */
package app.editor.callbacks

import galtavik.GaltaVikApi
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.billing.BillingManager
import app.billing.ImageUtils
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationBase

class ImageUploadingBackgroundGenerator(
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    galtaVikApi: GaltaVikApi
) : BackgroundGenerationBase(imageUtils, billingManager, context, galtaVikApi) {

    suspend fun generateFromBitmap(
        prompt: String,
        ratio: AspectRatio,
        bitmap: Bitmap
    ): Uri? {

        // A null from either the save or the upload ends with null; a missing path is passed on as
        // an empty string instead of stopping.
        val uri = imageUtils.saveTempBitmapToUri(bitmap) ?: return null

        val image = uploadBackground(
            prompt,
            ratio,
            uri,
            bitmap.width,
            bitmap.height,
            null
        ) ?: return null

        return generateFromPath(image.path ?: "")
    }
}

package app.editor

import android.graphics.Bitmap
import android.net.Uri
import app.billing.ImageUtils
import app.preferences.AppPreferences
import ixvelio.app.remove.data.SaveImageResult

/** The picture to export: the current image with the filter and adjustments rendered in. */
suspend fun EditorViewModel.resolveUri(): Uri? = exportImage()

/** Whether the user may export at full size (a Pro user). */
fun EditorViewModel.isBillingSupported(): Boolean = AppPreferences.isBillingSupported()

/** Saves [bmp] to the gallery in [format], watermarked when [watermarkEnabled]. */
fun EditorViewModel.saveImageToGallery(
    bmp: Bitmap,
    format: Bitmap.CompressFormat,
    watermarkEnabled: Boolean,
): SaveImageResult? = ImageUtils.saveImageToGallery(bitmap = bmp, compressFormat = format, enableWaterMark = watermarkEnabled)

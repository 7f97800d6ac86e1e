/*
 * Builds the image for export: it decodes the source image, size-capped unless billing is
 * supported, combines it with the given bitmap and saves it to the gallery. Returns null if
 * decoding fails or no bitmap is left.
 */
package app.editor

import android.graphics.Bitmap
import app.billing.ImageUtils
import app.billing.RemoteConfig

import ixvelio.app.remove.data.SaveImageResult

suspend fun EditorViewModel.editorBitmapExporter(bitmap: Bitmap?): SaveImageResult? {
    val uri = resolveUri() ?: uiState.value.uri
    // No cap when billing is supported; otherwise the remote config value, or 1920 when that is
    // unset.
    val maxDimension = if (isBillingSupported()) Int.MAX_VALUE else {
        RemoteConfig.get().highDimension?.toInt() ?: 1920
    }
    val decoded = ImageUtils.decodeSampledBitmap(uri, maxDimension) ?: return null
    // With a template the given bitmap is saved as is; otherwise it is drawn over the source image
    val resultBmp = if (uiState.value.template == null) {
        bitmap?.let { ImageUtils.overlayBitmap(decoded, it) } ?: decoded
    } else bitmap
    resultBmp ?: return null
    // The match is case-sensitive, so "a.PNG" or a uri with no extension is saved as JPEG.
    val format = if (uri.toString().endsWith(".png"))
        Bitmap.CompressFormat.PNG
    else Bitmap.CompressFormat.JPEG
    return saveImageToGallery(
        bmp = resultBmp,
        format = format,
        watermarkEnabled = watermarkEnabledState.value
    )
}

/*
 * Turns the sky-wizard state held in uiState into a finished image: the photo, an optional color
 * overlay and the downloaded sky are composited off the main thread, then the bitmap goes to a
 * temp file exposed as exportUri. Every failure path ends with dismissAfterDelay then
 * finishSaving, while success clears progressLoading instead.
 */
package ixvelio.app.remove.screen.skywizard

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.core.graphics.createBitmap
import androidx.core.net.toUri
import appcontext.AppContextHolder
import dispatchers.MainDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.preferences.AppPreferences
import java.io.File

/**
 * Counts the save, then composites on [Dispatchers.IO]:
 * 1. The edited photo
 * 2. The average color overlay (if one is set)
 * 3. The blended sky layer
 *
 * The result is saved and its Uri stored in [SkyWizardUiState.savedImageUri].
 * If compositing or saving fails, dismisses after a delay and finishes saving.
 */
internal suspend fun SkyWizardViewModel.saveSkyImage() {
    val result: Bitmap? = withContext(Dispatchers.IO) {
        // The count is raised before any input check, so failed or abandoned saves still increment
        // it.
        val savedCount = AppPreferences.getInt(AppContextHolder.getContext(), "SAVED_SKY_WIZARD_IMAGE_COUNT") + 1
        AppPreferences.putInt(AppContextHolder.getContext(), "SAVED_SKY_WIZARD_IMAGE_COUNT", savedCount)

        val selectedItem = uiState.value.selectedItem ?: return@withContext null
        val url = selectedItem.url ?: return@withContext null
        val baseMaskBitmap = uiState.value.editBitmap ?: return@withContext null
        val maskBitmap = uiState.value.maskBitmap ?: return@withContext null
        val skyAlpha = uiState.value.skyAlpha
        val averageColor = uiState.value.averageColor
        val averageColorAlpha = uiState.value.averageColorAlpha

        // This runs only once all four inputs exist, and it is not undone if the download or
        // blending then fails.
        setPendingSky(null)
        try {
            val skyBitmap = imageUtils.downloadImage(url) ?: return@withContext null
            val width = baseMaskBitmap.width
            val height = baseMaskBitmap.height
            val outputBitmap = createBitmap(width, height)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            val canvas = Canvas(outputBitmap)
            canvas.drawBitmap(baseMaskBitmap, 0f, 0f, paint)

            if (averageColor != null) {
                val density = averageColor
                paint.color = density
                // averageColorAlpha is a percentage mapped to 0–255; for example, 40 gives 40 /
                // 100 * 255 = 102.
                paint.alpha = (averageColorAlpha / 100f * 255).toInt()
                paint.style = Paint.Style.FILL
                // The sky layer is drawn with a null paint, so this mode and alpha do not carry
                // over to it.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.OVERLAY)
                canvas.drawRect(0f, 0f, outputBitmap.width.toFloat(), outputBitmap.height.toFloat(), paint)
            }

            val density2 = outputBitmap
            // The output's dimensions, taken from editBitmap, are passed to blendSky as the target
            // size.
            val blendedSkyBitmap = blendSky(skyBitmap, maskBitmap, skyAlpha, density2.width, density2.height)
            canvas.drawBitmap(blendedSkyBitmap, 0f, 0f, null)
            outputBitmap
        } catch (_: Exception) {
            // Any exception during download or compositing becomes null and takes the failure path
            // below.
            null
        }
    }

    if (result == null) {
        dismissAfterDelay(1400, MainDispatcher)
        finishSaving()
        return
    }

    // If saving returns a null path, the code falls through to the same dismiss-and-finish
    // sequence as a compositing failure.
    val savedPath = imageUtils.saveTempBitmapWithDefaults(result)
    val savedImageUri = savedPath?.let { path -> File(path).toUri() }
    val state = savedImageUri
    if (state != null) {
        uiState.update { prev ->
            prev.copy(progressLoading = null, exportUri = state)
        }
        return
    }
    dismissAfterDelay(1400, MainDispatcher)
    finishSaving()
}

/*
 * Renders the input image with the acne filter, adds the whitening filter when that mask exists,
 * saves the result to a temporary file and returns the file's Uri. Both masks are read from
 * maskState, which must hold a LoadedState. A missing acne mask, bitmap or path, or any exception
 * thrown on the way, gives null.
 */
package galtavik.ui

import android.net.Uri
import appcontext.AppContextHolder
import filters.FilterGroup
import java.io.File
import app.preferences.AppPreferences
import render.ImageRenderer

class SaveEditedImage(
    val viewModel: GaltaVikViewModel,
    val acneStrength: Float,
    val whiteningStrength: Float
) {
    suspend operator fun invoke(): Uri? {
        try {
            // The saved-image counter goes up before any of the checks below, so it grows even
            // when this call then returns null.
            val imageCount =
                AppPreferences.getInt(AppContextHolder.appContext(), "SAVED_AI_SKIN_IMAGE_COUNT") + 1
            AppPreferences.putInt(AppContextHolder.appContext(), "SAVED_AI_SKIN_IMAGE_COUNT", imageCount)
            val acneMask = (viewModel.maskState.value as? LoadedState)?.acneMask ?: return null
            val acneFilter = EditorScreenState().apply {
                setMaskBitmap(acneMask)
                strength = acneStrength
                applyStrength(acneStrength, strengthUniform)
            }

            var maskBitmap = (viewModel.maskState.value as? LoadedState)?.whiteningMask
            var filters = if (maskBitmap != null){
                val whiteningFilter  = SecondaryEditorState().apply {
                    setMaskBitmap(maskBitmap)
                    strength = whiteningStrength
                    applyStrength(whiteningStrength, strengthUniform)
                }
                // When both filters are present, whitening comes before acne in the group.
                FilterGroup(listOf(whiteningFilter, acneFilter))
            }else FilterGroup(listOf(acneFilter))

            val originalPath = viewModel.imageUtils.loadBitmapFromUri(viewModel.inputImageUri.value) ?: return null

            val mlKit = ImageRenderer(viewModel.context)
            val finalBitmap = try {
                mlKit.setFilter(filters)
                // The renderer is released in the finally block below, whether rendering returns
                // or throws.
                mlKit.renderBitmap(originalPath, true)
            } finally {
                // The renderer is released whether rendering succeeds or throws.
                mlKit.release()
            }

            // If the renderer returns a null bitmap, the non-null assertion throws here and the
            // catch below turns that into null.
            val filePath =
                viewModel.imageUtils.saveTempBitmapWithDefaults(finalBitmap!!) ?: return null

            return Uri.fromFile(File(filePath))
        } catch (_: Exception) {
            return null
        }
    }
}

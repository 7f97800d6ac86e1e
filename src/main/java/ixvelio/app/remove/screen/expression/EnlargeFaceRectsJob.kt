/*
 * Turns the face boxes stored in saved state under "face_bounding_boxes" into cropped faces for
 * the expression screen. execute loads the source bitmap and returns with no change if that fails.
 * It then grows each box, clamps it to the image, crops it, and publishes the list as faces with
 * the first one selected. No stored boxes gives an empty list and a null selection.
 */
package ixvelio.app.remove.screen.expression

import android.graphics.Rect
import imaging.BitmapUtils
import kotlinx.coroutines.flow.update
import java.util.UUID
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

// Enlarges the detected face bounding boxes and crops each face out of the source image.
class EnlargeFaceRectsJob(
    private val viewModel: AiExpressionViewModel,
) {
    suspend fun execute() {
        val bitmap = viewModel.imageUtils.loadBitmapFromUri(viewModel.getSourceUri()) ?: return
        val faceBoxes = viewModel.savedStateHandle.get<List<Rect>>("face_bounding_boxes") ?: emptyList()
        val styleList =
            faceBoxes.map { faceRect ->
                val maxW = bitmap.width
                val maxH = bitmap.height
                // Each box grows on each side by 40% of its width horizontally and 60% of its
                // height vertically, then shifts up by 20% of its height. A 100x100 box at
                // (100,100) becomes (60,40,240,260), then (60,20,240,240), before it is clamped to
                // the bitmap.
                val enlargedRect =
                    Rect(faceRect).apply {
                        inset(-(faceRect.width() * 0.4f).roundToInt(), -(faceRect.height() * 0.6f).roundToInt())
                        offset(0, -(faceRect.height() * 0.2f).roundToInt())
                        left = max(0, left)
                        top = max(0, top)
                        right = min(maxW, right)
                        bottom = min(maxH, bottom)
                        // Keep the edges on even coordinates
                        if (left % 2 != 0) left++
                        if (top % 2 != 0) top++
                        if (right % 2 != 0) right = if (right < maxW) right + 1 else right - 1
                        if (bottom % 2 != 0) bottom = if (bottom < maxH) bottom + 1 else bottom - 1
                    }
                // If clamping leaves no area, the unenlarged box is used instead.
                val finalRect =
                    if (enlargedRect.width() > 0 && enlargedRect.height() > 0) {
                        LogService.log("AiExpression: enlargeFaceRect: inputRect = $faceRect, outputRect = $enlargedRect")
                        enlargedRect
                    } else {
                        faceRect
                    }
                // The non-null assertion throws if the crop returns null.
                val croppedBitmap = BitmapUtils.crop(bitmap, finalRect)!!
                AiExpressionFace(UUID.randomUUID(), finalRect, croppedBitmap)
            }
        viewModel.mutableUiState.update { it.copy(faces = styleList, selectedFace = styleList.firstOrNull()) }
    }
}

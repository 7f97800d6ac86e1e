/*
 * Loads the view model's image, grows each saved face bounding box into a padded crop, and
 * publishes the resulting faces to the face-selection state. Boxes are read from saved state under
 * "face_bounding_boxes"; if the bitmap cannot be loaded the method returns without touching state,
 * and if no boxes are saved it publishes an empty list. Each crop rect is also written into the
 * view model's rectMap, keyed to the detected rect it came from.
 */
package ixvelio.app.remove.screen.expression

import android.graphics.Bitmap
import android.graphics.Rect
import java.util.UUID
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.update

internal class FaceRectEnlarger(private val vm: FaceSelectionViewModel) {
    suspend fun enlargeFaces() {
        val bitmap: Bitmap = vm.imageLoader.loadBitmap(vm.imageUri) ?: return
        val rawRects = vm.savedState.get<List<Rect>>("face_bounding_boxes") ?: emptyList()

        val faces = rawRects.map { rect ->
            val originalHeight = bitmap.height
            val originalWidth = bitmap.width

            val inputRect = rect
            // Example: a 100x100 box at (200,200) grows by dx=40 and dy=60 to (160,140)-(340,360),
            // then shifts up 20 to (160,120)-(340,340), leaving 80 pixels above the original box
            // and 40 below.
            var outputRect = Rect(inputRect).apply {
                val defaultHorizontalRatio = 0.4f
                val defaultBottomRatio = 0.6f

                val dx = (inputRect.width() * defaultHorizontalRatio).roundToInt()
                val dy = (inputRect.height() * defaultBottomRatio).roundToInt()
                inset(-dx, -dy)

                val paddingTop = (inputRect.height() * 0.2f).roundToInt()
                offset(0, -paddingTop)

                // Clamping happens before rounding edges to even values, so right and bottom
                // round down to stay inside an image with odd width or height.
                left = max(0, left)
                top = max(0, top)
                right = min(originalWidth, right)
                bottom = min(originalHeight, bottom)

                // Keep every edge on an even coordinate
                if (left % 2 != 0) left++
                if (top % 2 != 0) top++
                if (right % 2 != 0) right--
                if (bottom % 2 != 0) bottom--
            }

            // Clamping can leave right at or left of left, or bottom at or above top, when the box
            // lies outside the bitmap; only a non-empty rect is logged.
            if (outputRect.width() > 0 && outputRect.height() > 0) {
                val message = "AiExpression: enlargeFaceRect: inputRect = $inputRect, outputRect = $outputRect"
                val logger = Yf.c_2.a
                logger.i("LogService")
                logger.b(message)
            } else {
                // Fall back to the detected rect when the enlarged one is empty
                outputRect = inputRect
            }

            val croppedBitmap = bitmap.cropBitmap(outputRect)
            // Two boxes that enlarge to the same rect share one key, so the later box overwrites
            // the earlier entry.
            vm.rectMap[outputRect] = inputRect

            // Each face gets a new random UUID, so running this again gives the same boxes new
            // identities.
            AiExpressionFace(
                uuid = UUID.randomUUID(),
                rect = outputRect,
                image = croppedBitmap
            )
        }
        // Only faces is replaced; selectedFaces and any other fields keep their current values.
        vm.faceSelection.update { it.copy(faces = faces) }
    }
}

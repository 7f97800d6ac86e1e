package app.erase

import android.graphics.Bitmap
import ixvelio.app.remove.network.model.EraseObjectResponse

/**
 * One finished erase: the backend's answer, the mask ids of the objects it erased, and the edited
 * image decoded (null when the answer carried none).
 */
data class EraseResult(
    val response: EraseObjectResponse,
    val maskIds: List<String>,
    val bitmap: Bitmap?,
) {
    /** The edited image as the backend sent it (base64), under the name the wire tool's task returns it by. */
    val output: String? get() = response.editedImage?.image

    /** The erased image, under the name the text and wire tools read it by. */
    val inputBitmap: Bitmap? get() = bitmap
}

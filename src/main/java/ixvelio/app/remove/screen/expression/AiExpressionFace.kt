package ixvelio.app.remove.screen.expression

import android.graphics.Bitmap
import android.graphics.Rect
import java.util.UUID

/** One face on the expression screen: its id, its box in the photo and its (edited) crop. */
data class AiExpressionFace(val uuid: UUID, val rect: Rect, val image: Bitmap) {
    @JvmField val id: UUID = uuid
    val faceRect: Rect get() = rect
    val bounds: Rect get() = rect
    val bitmap: Bitmap get() = image
}

package app.billing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import api.AiSkinApi
import com.facebook.internal.L_2
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EditorSticker

/**
 * Repository over the erase endpoints of [AiSkinApi] (object, text and wire removal, stickers),
 * plus the local bitmap steps that prepare an erase request.
 */
class EraseApi(
    val application: Context,
    val api: AiSkinApi,
) {

    /** The application context, under the name the erase steps read it by. */
    val context: Context get() = application

    /** Sticker tabs of the editor; errors are thrown to the caller's safe-call wrapper. */
    suspend fun getEditorSticker(): EditorSticker = api.getEditorSticker()

    /** Scans the session's image for wires; a missing session id is sent as empty. */
    suspend fun eraseWire(sessionId: String?): CustomResult<WireScanResult> = L_2.i0 {
        val response = api.eraseWire(sessionId.orEmpty())
        WireScanResult(response.sessionId, response.havingWire == true, response.mask)
    }

    /** Scales [mask] to [width] x [height] (the input image's size). */
    fun resizeMask(mask: Bitmap, width: Int, height: Int): Bitmap =
        if (mask.width == width && mask.height == height) mask
        else Bitmap.createScaledBitmap(mask, width, height, true)

    /** Draws [overlay] (scaled to fit) over a mutable copy of [input]; without one, [input] is returned. */
    fun applyOverlay(overlay: Bitmap?, input: Bitmap): Bitmap {
        if (overlay == null) return input
        val result = input.copy(Bitmap.Config.ARGB_8888, true)
        val scaled = resizeMask(overlay, result.width, result.height)
        Canvas(result).drawBitmap(scaled, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        return result
    }
}

package utils

import android.content.Context
import android.net.Uri
import android.view.View
import app.remove.work.getImageSize

/** Width and height of the image at [uri] (see app.remove.work's `Context.getImageSize`); null when unreadable. */
fun getImageSize(context: Context, uri: Uri): Pair<Int, Int>? = context.getImageSize(uri)

/**
 * Sizes this view to the largest box of [ratio] (width over height) that fits in [width] x
 * [height] less [margin] on every side; nothing changes while the bounds are not laid out.
 */
fun View.setRatio(ratio: Float, width: Int, height: Int, margin: Float) {
    val availableWidth = width - 2 * margin
    val availableHeight = height - 2 * margin
    if (ratio <= 0f || availableWidth <= 0f || availableHeight <= 0f) return
    val params = layoutParams ?: return
    if (availableWidth / availableHeight > ratio) {
        params.height = availableHeight.toInt()
        params.width = (availableHeight * ratio).toInt()
    } else {
        params.width = availableWidth.toInt()
        params.height = (availableWidth / ratio).toInt()
    }
    layoutParams = params
}

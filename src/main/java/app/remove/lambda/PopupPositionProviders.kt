package app.remove.lambda

import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * PopupPositionProvider.calculatePosition in its obfuscated form: the anchor bounds, then the packed
 * window size, layout direction and packed popup content size; answers the packed IntOffset.
 */
fun PopupPositionProvider.a(anchorBounds: IntRect, windowSize: Long, layoutDirection: LayoutDirection, popupContentSize: Long): Long {
    val offset = calculatePosition(anchorBounds, unpackSize(windowSize), layoutDirection, unpackSize(popupContentSize))
    return (offset.x.toLong() shl 32) or (offset.y.toLong() and 0xFFFFFFFFL)
}

private fun unpackSize(packed: Long): IntSize = IntSize((packed shr 32).toInt(), (packed and 0xFFFFFFFFL).toInt())

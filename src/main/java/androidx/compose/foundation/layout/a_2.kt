package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/** Compose's layout modifiers (offset, aspect ratio) under their obfuscated holder name. */
object a_2 {
    /** Modifier.offset { offset(this) }: moves the content by an offset computed at placement. */
    @JvmStatic
    fun c(modifier: Modifier, offset: (Density) -> IntOffset): Modifier = modifier.offset { offset(this) }

    /** Modifier.aspectRatio(ratio): the width over the height, 1 for a square. */
    @JvmStatic
    fun a(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)
}

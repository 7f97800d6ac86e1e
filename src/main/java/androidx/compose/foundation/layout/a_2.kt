package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** Compose's aspect-ratio modifier (AspectRatioKt) under its obfuscated name. */
object a_2 {
    /** Modifier.aspectRatio(ratio): the width over the height, 1 for a square. */
    @JvmStatic
    fun a(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)
}

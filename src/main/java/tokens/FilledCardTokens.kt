/*
 * Republishes Material 3's library-internal filled card tokens as public fields, and the
 * file-level suppressions are what let it reach that internal object. Each elevation is unwrapped
 * from Dp to its plain float once, when the object initialises, so readers get numbers rather than
 * Dp values. The colour key and the opacity pass through unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package tokens

import androidx.compose.material3.tokens.ColorSchemeKeyTokens

/**
 * Material 3's filled card tokens (elevations in dp as plain floats), as the card colour and
 * elevation defaults read them.
 */
object FilledCardTokens {
    private val tokens = androidx.compose.material3.tokens.FilledCardTokens

    @JvmField
    val ContainerElevation: Float = tokens.ContainerElevation.value

    @JvmField
    val PressedContainerElevation: Float = tokens.PressedContainerElevation.value

    @JvmField
    val FocusContainerElevation: Float = tokens.FocusContainerElevation.value

    @JvmField
    val HoverContainerElevation: Float = tokens.HoverContainerElevation.value

    @JvmField
    val DraggedContainerElevation: Float = tokens.DraggedContainerElevation.value

    @JvmField
    val DisabledContainerElevation: Float = tokens.DisabledContainerElevation.value

    @JvmField
    val DisabledContainerColor: ColorSchemeKeyTokens = tokens.DisabledContainerColor

    @JvmField
    val DisabledContainerOpacity: Float = tokens.DisabledContainerOpacity
}

package content

/** The interaction source a text field reports its presses to (Compose foundation's MutableInteractionSource). */
typealias ContentSlot = androidx.compose.foundation.interaction.MutableInteractionSource

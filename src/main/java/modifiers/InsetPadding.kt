package modifiers

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

/** Compose foundation's window-inset padding modifiers in the static form compiled callers use. */
object InsetPadding {
    /** Pads [modifier] by the status bar insets (Modifier.statusBarsPadding), for top bars drawn edge to edge. */
    @JvmStatic
    fun insetsPadding(modifier: Modifier): Modifier = modifier.statusBarsPadding()
}

package app.editor.navigation

import androidx.compose.ui.graphics.Color
import app.ui.colors.TextColors

/** Colours shared by the editor flow's composables. */
object ColorDefaults {
    /** The tint of the plain icons: the primary text colour. */
    val iconTint: Color = TextColors.Primary
}

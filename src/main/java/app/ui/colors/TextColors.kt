package app.ui.colors

import androidx.compose.ui.graphics.Color

/** The app's text colours on light surfaces. */
object TextColors {
    /** Primary text: near-black. */
    val Primary: Color = Color(0xFF1A1A1A)
}

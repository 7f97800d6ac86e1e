package theme

import androidx.compose.ui.graphics.Color

/** The promo banner's orange label colour. */
val orangePrimary: Color = Color(0xFFFF9800)

/** The promo banner's orange arrow tint. */
val orangeAccent: Color = Color(0xFFFF6D00)

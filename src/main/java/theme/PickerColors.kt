package theme

import androidx.compose.ui.graphics.Color

/** Text on the picker's light surfaces (the app's dark text colour). */
val PrimaryText = Color(0xFF1A1A1A)

/** The picker's limited-access strip behind its white message: the brand accent. */
val BannerBackground = Color(0xFF3D5AFE)

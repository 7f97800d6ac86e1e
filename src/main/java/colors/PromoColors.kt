package colors

import androidx.compose.ui.graphics.Color

/** Light grey text on the dark promo banners. */
val lightgray: Color = Color(0xFFD9D9D9)

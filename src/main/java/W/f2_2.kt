package W

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** Material 3's type scale under its obfuscated name; its styles are read by their field letters. */
typealias f2_2 = Typography

/** titleMedium, the 8th style of the scale. */
val Typography.h: TextStyle get() = titleMedium

/** labelLarge, the 13th style of the scale. */
val Typography.m: TextStyle get() = labelLarge

/** labelSmall, the 15th and last style of the scale. */
val Typography.o: TextStyle get() = labelSmall

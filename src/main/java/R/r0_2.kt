package R

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** Material 3's Typography, under its obfuscated name. */
typealias r0_2 = Typography

/** Typography.bodyMedium, under the name compiled callers read it by. */
val Typography.k: TextStyle get() = bodyMedium

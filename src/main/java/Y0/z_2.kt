package Y0

import androidx.compose.ui.text.font.FontWeight

/** Compose's FontWeight constants under their obfuscated holder: [j] is SemiBold. */
object z_2 {
    @JvmField
    val j: FontWeight = FontWeight.SemiBold
}

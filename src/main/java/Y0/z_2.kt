package Y0

import androidx.compose.ui.text.font.FontWeight

/** Compose's FontWeight constants under their obfuscated holder: [j] is SemiBold. */
object z_2 {
    /** FontWeight.Medium, the weight of button labels. */
    @JvmField
    val d: FontWeight = FontWeight.Medium

    @JvmField
    val j: FontWeight = FontWeight.SemiBold
}

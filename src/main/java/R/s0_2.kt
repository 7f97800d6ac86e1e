@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package R

import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

/** Material 3's LocalTypography (the type scale MaterialTheme provides), under its obfuscated name. */
object s0_2 {
    @JvmField
    val b: ProvidableCompositionLocal<Typography> = LocalTypography
}

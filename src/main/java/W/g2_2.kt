@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package W

import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

/** Material 3's typography composition local under its obfuscated holder. */
object g2_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Typography> = androidx.compose.material3.LocalTypography
}

/** Material 3's Typography under its obfuscated name. */
typealias f2_2 = Typography

/** Typography.titleMedium under its shrunk field name. */
val Typography.h get() = titleMedium

/** Typography.labelLarge under its shrunk field name. */
val Typography.m get() = labelLarge

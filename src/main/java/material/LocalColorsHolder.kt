@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.runtime.ProvidableCompositionLocal

/** Material's (Material 2) LocalColors (the colours MaterialTheme provides), under the name its callers read it by. */
object LocalColorsHolder {
    @JvmField
    val local: ProvidableCompositionLocal<Colors> = LocalColors
}

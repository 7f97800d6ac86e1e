@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package theme

import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

/** Material (2) theme locals and the content colour lookup, in the explicit-composer form. */
object ThemeLocals {
    /** LocalColors: the Material colour palette in scope. */
    @JvmField
    val COLORS: ProvidableCompositionLocal<Colors> = LocalColors

    /**
     * contentColorFor(backgroundColor): the palette's matching content colour, or the current
     * LocalContentColor when the background is not a palette colour.
     */
    @JvmStatic
    fun contentColorFor(backgroundColor: Color, composer: Composer): Color =
        composer.consume(LocalColors).contentColorFor(backgroundColor)
            .takeOrElse { composer.consume(LocalContentColor) }
}

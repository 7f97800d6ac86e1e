@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package material

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.contentColorFor as m3ContentColorFor
import androidx.compose.material3.fromToken as m3FromToken

// Material 3 colour scheme lookups in the packed (Long) colour form the card defaults use.

/** The colour scheme in scope (Material 3's LocalColorScheme). */
val LocalColorScheme: ProvidableCompositionLocal<ColorScheme> = androidx.compose.material3.LocalColorScheme

/** The scheme's colour for a colour token. */
fun fromToken(colorScheme: ColorScheme, token: ColorSchemeKeyTokens): Long =
    colorScheme.m3FromToken(token).value.toLong()

/** The scheme's colour for the colour token of ordinal [token]. */
fun fromToken(colorScheme: ColorScheme, token: Int): Long = fromToken(colorScheme, ColorSchemeKeyTokens.entries[token])

/** The content colour the scheme pairs with [backgroundColor] (unspecified when it is not a scheme colour). */
fun contentColorIn(colorScheme: ColorScheme, backgroundColor: Long): Long =
    colorScheme.m3ContentColorFor(Color(backgroundColor.toULong())).value.toLong()

/** contentColorFor(backgroundColor) in the current theme, falling back to LocalContentColor. */
@Composable
fun contentColorFor(backgroundColor: Long): Long =
    m3ContentColorFor(Color(backgroundColor.toULong())).value.toLong()

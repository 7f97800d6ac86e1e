package material

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.ui.theme.ColorPalette

/** The composition local holding the app's [Palette] (by default the theme's surface and its text colour). */
object PaletteLocals {
    @JvmField
    val current: ProvidableCompositionLocal<Palette> =
        staticCompositionLocalOf { Palette(sheetColor = ColorPalette.surface, textColor = ColorPalette.onSurface) }
}

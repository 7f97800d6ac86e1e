/*
 * Builds a Material 3 light ColorScheme from colours the caller passes as packed Long values. It
 * first makes the library's default light scheme. For each slot, it then takes either that default
 * or the caller's colour, depending on one bit of mask, and builds a new scheme from the 29
 * results. Bit i belongs to the i-th colour parameter in declaration order, from primary at 0 to
 * scrim at 28. A caller's mask therefore has to follow that order exactly.
 */
package app.viewmodel.factories

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/** Material 3's lightColorScheme in its compiled form: 29 packed colours, then a mask whose bit i leaves colour i at its default. */
object EditorViewModel {
    @JvmStatic
    fun createColorScheme(
        primary: Long,
        onPrimary: Long,
        primaryContainer: Long,
        onPrimaryContainer: Long,
        inversePrimary: Long,
        secondary: Long,
        onSecondary: Long,
        secondaryContainer: Long,
        onSecondaryContainer: Long,
        tertiary: Long,
        onTertiary: Long,
        tertiaryContainer: Long,
        onTertiaryContainer: Long,
        background: Long,
        onBackground: Long,
        surface: Long,
        onSurface: Long,
        surfaceVariant: Long,
        onSurfaceVariant: Long,
        surfaceTint: Long,
        inverseSurface: Long,
        inverseOnSurface: Long,
        error: Long,
        onError: Long,
        errorContainer: Long,
        onErrorContainer: Long,
        outline: Long,
        outlineVariant: Long,
        scrim: Long,
        mask: Int,
    ): ColorScheme {
        // The defaults come from a full scheme built first, so every call builds two schemes.
        // Slots whose mask bit is clear ignore d.
        val d = lightColorScheme()
        // Color(packed.toULong()) reads the Long's bits as Color's packed value, so a value taken
        // from Color.value comes back as the same colour. For example, mask 5 (binary 101) sets
        // bits 0 and 2: primary and primaryContainer take the defaults, while onPrimary (bit 1
        // clear) uses the caller's Long. Bits 29 to 31 are never tested.
        fun pick(index: Int, packed: Long, default: Color): Color =
            if (mask and (1 shl index) != 0) default else Color(packed.toULong())
        // The index given to each pick must match its argument's position in the mask layout;
        // swapping two indices swaps which argument a bit controls. Named arguments tie each
        // colour to its slot whatever lightColorScheme's own parameter order is. Any slot not
        // named here keeps lightColorScheme's own default.
        return lightColorScheme(
            primary = pick(0, primary, d.primary),
            onPrimary = pick(1, onPrimary, d.onPrimary),
            primaryContainer = pick(2, primaryContainer, d.primaryContainer),
            onPrimaryContainer = pick(3, onPrimaryContainer, d.onPrimaryContainer),
            inversePrimary = pick(4, inversePrimary, d.inversePrimary),
            secondary = pick(5, secondary, d.secondary),
            onSecondary = pick(6, onSecondary, d.onSecondary),
            secondaryContainer = pick(7, secondaryContainer, d.secondaryContainer),
            onSecondaryContainer = pick(8, onSecondaryContainer, d.onSecondaryContainer),
            tertiary = pick(9, tertiary, d.tertiary),
            onTertiary = pick(10, onTertiary, d.onTertiary),
            tertiaryContainer = pick(11, tertiaryContainer, d.tertiaryContainer),
            onTertiaryContainer = pick(12, onTertiaryContainer, d.onTertiaryContainer),
            background = pick(13, background, d.background),
            onBackground = pick(14, onBackground, d.onBackground),
            surface = pick(15, surface, d.surface),
            onSurface = pick(16, onSurface, d.onSurface),
            surfaceVariant = pick(17, surfaceVariant, d.surfaceVariant),
            onSurfaceVariant = pick(18, onSurfaceVariant, d.onSurfaceVariant),
            surfaceTint = pick(19, surfaceTint, d.surfaceTint),
            inverseSurface = pick(20, inverseSurface, d.inverseSurface),
            inverseOnSurface = pick(21, inverseOnSurface, d.inverseOnSurface),
            error = pick(22, error, d.error),
            onError = pick(23, onError, d.onError),
            errorContainer = pick(24, errorContainer, d.errorContainer),
            onErrorContainer = pick(25, onErrorContainer, d.onErrorContainer),
            outline = pick(26, outline, d.outline),
            outlineVariant = pick(27, outlineVariant, d.outlineVariant),
            scrim = pick(28, scrim, d.scrim),
        )
    }
}

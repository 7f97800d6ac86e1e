package app.viewmodel.factories

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The composition local holding the app's [ThemeHolder]; its fields are the same local under each name read. */
object LocalTypography {
    @JvmField val local: ProvidableCompositionLocal<ThemeHolder> = staticCompositionLocalOf { ThemeHolder() }
    @JvmField val key: ProvidableCompositionLocal<ThemeHolder> = local
    @JvmField val current: ProvidableCompositionLocal<ThemeHolder> = local
    @JvmField val LOCAL: ProvidableCompositionLocal<ThemeHolder> = local
}

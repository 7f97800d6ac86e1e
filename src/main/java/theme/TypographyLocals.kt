package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.viewmodel.factories.LocalTypography
import app.viewmodel.factories.ThemeHolder

/** The composition local of the app's typography, under the name its callers read it by. */
object TypographyLocals {
    @JvmField
    val localTypography: ProvidableCompositionLocal<ThemeHolder> = LocalTypography.local
}

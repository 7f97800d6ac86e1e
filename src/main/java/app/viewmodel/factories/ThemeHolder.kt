package app.viewmodel.factories

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/**
 * The app's typography, read from [LocalTypography]: Material 3's type scale plus the app's own
 * roles (title, body, label, caption, button and plain text), each taken from the scale.
 */
class ThemeHolder(base: Typography = Typography()) {
    @JvmField val titleLarge: TextStyle = base.titleLarge
    @JvmField val titleMedium: TextStyle = base.titleMedium
    @JvmField val titleSmall: TextStyle = base.titleSmall
    @JvmField val headlineSmall: TextStyle = base.headlineSmall
    @JvmField val bodyLarge: TextStyle = base.bodyLarge
    @JvmField val bodyMedium: TextStyle = base.bodyMedium
    @JvmField val labelLarge: TextStyle = base.labelLarge
    @JvmField val labelSmall: TextStyle = base.labelSmall
    @JvmField val smallStyle: TextStyle = base.labelSmall
    @JvmField val titleStyle: TextStyle = base.titleMedium
    @JvmField val bodyStyle: TextStyle = base.bodyMedium
    @JvmField val textStyle: TextStyle = base.bodyMedium
    @JvmField val labelStyle: TextStyle = base.labelMedium
    @JvmField val captionStyle: TextStyle = base.bodySmall
    @JvmField val buttonTextStyle: TextStyle = base.labelLarge
    @JvmField val headline: TextStyle = base.headlineMedium
    @JvmField val body: TextStyle = base.bodyMedium
}

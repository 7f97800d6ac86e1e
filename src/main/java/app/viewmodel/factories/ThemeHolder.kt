/*
 * Holds one Material 3 Typography and copies chosen styles from it into fields under several
 * names, all fixed at construction. The secondary constructor builds that Typography from fifteen
 * text.TextStyle values, taking each one's style, and hands it to the primary constructor. Without
 * arguments, the library's default scale is used. Several role fields share one scale entry.
 */
package app.viewmodel.factories

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/**
 * The app's typography, read from [LocalTypography]: Material 3's type scale plus the app's own
 * roles (title, body, label, caption, button and plain text), each taken from the scale.
 */
class ThemeHolder(base: Typography = Typography()) {
    /** The type scale from its 15 styles in Material order (display, headline, title, body, label; large to small). */
    constructor(
        displayLarge: text.TextStyle,
        displayMedium: text.TextStyle,
        displaySmall: text.TextStyle,
        headlineLarge: text.TextStyle,
        headlineMedium: text.TextStyle,
        headlineSmall: text.TextStyle,
        titleLarge: text.TextStyle,
        titleMedium: text.TextStyle,
        titleSmall: text.TextStyle,
        bodyLarge: text.TextStyle,
        bodyMedium: text.TextStyle,
        bodySmall: text.TextStyle,
        labelLarge: text.TextStyle,
        labelMedium: text.TextStyle,
        labelSmall: text.TextStyle,
    ) : this(
        Typography(
            displayLarge = displayLarge.style,
            displayMedium = displayMedium.style,
            displaySmall = displaySmall.style,
            headlineLarge = headlineLarge.style,
            headlineMedium = headlineMedium.style,
            headlineSmall = headlineSmall.style,
            titleLarge = titleLarge.style,
            titleMedium = titleMedium.style,
            titleSmall = titleSmall.style,
            bodyLarge = bodyLarge.style,
            bodyMedium = bodyMedium.style,
            bodySmall = bodySmall.style,
            labelLarge = labelLarge.style,
            labelMedium = labelMedium.style,
            labelSmall = labelSmall.style,
        ),
    )

    /** The Material 3 type scale itself. */
    @JvmField val typography: Typography = base
    /**
     * Each field holds the style base had when the holder was built, so a new type scale needs a
     * new ThemeHolder.
     */
    @JvmField val titleLarge: TextStyle = base.titleLarge
    @JvmField val titleMedium: TextStyle = base.titleMedium
    @JvmField val titleSmall: TextStyle = base.titleSmall
    @JvmField val headlineSmall: TextStyle = base.headlineSmall
    @JvmField val bodyLarge: TextStyle = base.bodyLarge
    @JvmField val bodyMedium: TextStyle = base.bodyMedium
    @JvmField val labelLarge: TextStyle = base.labelLarge
    @JvmField val labelSmall: TextStyle = base.labelSmall
    /**
     * smallStyle is the same style as labelSmall, and bodyStyle, textStyle and body all equal
     * bodyMedium, so the role names are aliases rather than separate styles.
     */
    @JvmField val smallStyle: TextStyle = base.labelSmall
    @JvmField val titleStyle: TextStyle = base.titleMedium
    @JvmField val bodyStyle: TextStyle = base.bodyMedium
    @JvmField val textStyle: TextStyle = base.bodyMedium
    /**
     * labelStyle takes labelMedium, which has no field under its Material name.
     */
    @JvmField val labelStyle: TextStyle = base.labelMedium
    /**
     * captionStyle maps to bodySmall, which likewise has no Material-named field of its own.
     */
    @JvmField val captionStyle: TextStyle = base.bodySmall
    /**
     * buttonTextStyle and labelLarge hold the same style.
     */
    @JvmField val buttonTextStyle: TextStyle = base.labelLarge
    /**
     * headline is headlineMedium, while headlineSmall keeps its own name.
     */
    @JvmField val headline: TextStyle = base.headlineMedium
    @JvmField val body: TextStyle = base.bodyMedium
}

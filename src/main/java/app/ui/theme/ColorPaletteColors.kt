package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The palette's colours that Kotlin screens read as Compose colours (the Java [ColorPalette] holds them as packed longs):
 * the account screen's background, secondary text and avatar badge.
 */
object ColorPaletteColors {
    val ScreenBackground = Color(theme.AppColors.cardBackground.toULong())
    val SecondaryText = Color(0xFF757575)
    val AvatarBackground = Color(theme.AppColors.buttonBackground.toULong())

    /** An unselected premium plan's title. */
    val unselectedText = Color(0xFF9E9E9E)

    /** An unselected premium plan's discount badge. */
    val unselectedBadge = Color(0xFFE0E0E0)
}

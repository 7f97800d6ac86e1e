package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The premium plan rows' selected radio: the brand accent. */
val RadioSelected: Color get() = Color(theme.AppColors.accent.toULong())

/** The plan rows' unselected radio. */
val RadioUnselected: Color = Color(0xFFBDBDBD)

/** Secondary text of the plan rows (prices per period, notes). */
val TextSecondary: Color get() = ColorPaletteColors.SecondaryText

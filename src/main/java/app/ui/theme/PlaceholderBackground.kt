package app.ui.theme

import androidx.compose.ui.graphics.Color

/** Fill drawn behind a picker thumbnail while its image loads (the palette's card background). */
val PlaceholderBackground = Color(theme.AppColors.cardBackground.toULong())

package ui

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/**
 * The home screen's window-inset padding: it clears the navigation bar; the home top bar pads itself
 * below the status bar (modifiers.InsetPadding), so the header art can run under it.
 */
fun Modifier.homeInsetsPadding(): Modifier = navigationBarsPadding()

package ixvelio.app.remove.screen.onboarding

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The dark, blue-accented scheme of the start screens (onboarding and home). */
private val startColors = darkColorScheme(
    primary = Color(0xFF0051EE),
    onPrimary = Color.White,
    secondary = Color(0xFF0D1FBD),
    background = Color(0xFF101828),
    onBackground = Color.White,
    surface = Color(0xFF252638),
    onSurface = Color(0xFFD7E5FE),
    surfaceVariant = Color(0xFF2F3147),
    onSurfaceVariant = Color(0xFFAEAEB6),
)

/** Material theme of the start screens. */
@Composable
fun StartTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = startColors, content = content)
}

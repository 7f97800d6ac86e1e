package ixvelio.app.remove.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** The app's Compose theme: Material 3 with the app's defaults. */
@Composable
fun IxvelioTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}

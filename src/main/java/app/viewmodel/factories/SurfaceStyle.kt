package app.viewmodel.factories

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** MaterialTheme(colorScheme, shapes, typography) around [content] (a composable lambda of any compiled type), in a form Java callers reach. */
object SurfaceStyle {
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun apply(colorScheme: ColorScheme, shapes: ShapeStyle, typography: ThemeHolder, content: Any) {
        MaterialTheme(colorScheme = colorScheme, shapes = shapes.shapes, typography = typography.typography, content = content as @Composable () -> Unit)
    }
}

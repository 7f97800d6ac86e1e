package app.editor.navigation

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** The button content scope (a Row), under the name the editor flow's labels use. */
typealias FillSpacer = layout.FillSpacer

/** The theme's type scale, as the editor flow's labels read it. */
object LocalTypography {
    val current: Typography
        @Composable get() = MaterialTheme.typography
}

/** The label style of the editor flow's buttons (the type scale's titleMedium). */
val Typography.h: TextStyle get() = titleMedium

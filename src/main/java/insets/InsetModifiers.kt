package insets

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

/** Compose's window-inset modifiers, under the names their callers use. */
object InsetModifiers {

    /** Modifier.statusBarsPadding(). */
    @JvmStatic
    fun statusBarsPadding(modifier: Modifier): Modifier = modifier.statusBarsPadding()
}

package insets

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** Compose's system-bar padding modifiers, under the names their callers use. */
object SystemBarPadding {
    /** Modifier.navigationBarsPadding(). */
    @JvmStatic
    fun navigationBars(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}

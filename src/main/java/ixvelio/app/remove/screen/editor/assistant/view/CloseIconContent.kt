/*
 * Wraps a composable that draws a white Material close icon with no content description and
 * exposes it as a plain (Composer, Int) function.
 */
package ixvelio.app.remove.screen.editor.assistant.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** The content of a banner's close button: a white close icon. */
class CloseIconContent : (Composer, Int) -> Unit {

    private val content: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
    }

    /**
     * The cast lets ordinary code call the composable with an explicit Composer; the changed flags
     * pass through unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

package composeui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composeutil.ComposeUtils

/** Compose UI calls in their compiled form. */
object ComposeUi {
    /** The modifier with its composed parts resolved (Composer.materialize). */
    fun materialize(composer: Composer, modifier: Modifier): Modifier = ComposeUtils.materializeModifier(composer, modifier)

    /** A Spacer with [modifier]. */
    fun spacer(composer: Composer, modifier: Modifier) {
        ComposeUtils.spacer(composer, modifier)
    }
}

package g5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composeutil.ComposeUtils

/** Compose UI helpers under their obfuscated holder, in their compiled form. */
object a_2 {
    /** The modifier with its composed parts resolved (Composer.materializeModifier). */
    @JvmStatic
    fun w(composer: Composer, modifier: Modifier): Modifier = ComposeUtils.materializeModifier(composer, modifier)

    /** Spacer(modifier). */
    @JvmStatic
    fun d(composer: Composer, modifier: Modifier) {
        ComposeUtils.spacer(composer, modifier)
    }
}

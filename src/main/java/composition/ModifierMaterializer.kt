package composition

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Composer.materializeModifier, under the name the ad banner calls it by. */
object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier =
        composeutil.ComposeUtils.materializeModifier(composer, modifier)
}

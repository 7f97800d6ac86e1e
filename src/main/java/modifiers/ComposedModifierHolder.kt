package modifiers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Compose modifier steps in the static form the decompiled layouts call. */
object ComposedModifierHolder {
    /** Resolves the composed parts of [modifier] in [composer]'s composition. */
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

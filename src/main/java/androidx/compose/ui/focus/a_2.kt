package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/** Compose's focus-changed modifier (FocusChangedModifierKt) under its obfuscated name. */
object a_2 {
    /** Modifier.onFocusChanged(onFocusChanged): [onFocusChanged] gets each new FocusState. */
    @JvmStatic
    fun b(modifier: Modifier, onFocusChanged: Function1<Any?, Any?>): Modifier =
        modifier.onFocusChanged { onFocusChanged(it) }
}

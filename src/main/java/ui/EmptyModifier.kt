package ui

import androidx.compose.ui.Modifier

/**
 * The empty Modifier (Modifier's companion), under the name its callers read it by; it is itself a
 * Modifier, acting as the companion does (then hands back the other modifier, folds give the initial value).
 */
object EmptyModifier : Modifier by Modifier {
    @JvmField
    val instance: EmptyModifier = this

    /** The same empty Modifier, under the name compiled callers read it by. */
    val INSTANCE: Modifier get() = Modifier
}

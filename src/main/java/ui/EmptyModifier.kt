package ui

import androidx.compose.ui.Modifier

/** The empty Modifier (Modifier's companion), under the name its callers read it by. */
object EmptyModifier {
    @JvmField
    val instance: Modifier = Modifier

    /** The same empty Modifier, under the name compiled callers read it by. */
    val INSTANCE: Modifier get() = Modifier
}

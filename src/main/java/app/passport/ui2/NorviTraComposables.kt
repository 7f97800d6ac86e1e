package app.passport.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import composables.ComposableLambda

/**
 * The fixed composable lambdas of the passport item list (created once, shared by every call): the
 * spacers before the first row and after the last one.
 */
@Suppress("UNCHECKED_CAST")
object NorviTraComposables {
    /** The list's leading item: an 8-wide start spacer. */
    @JvmField
    val header: @Composable LazyItemScope.() -> Unit =
        ComposableLambda(-1457236711, LazyItemContent.paddedSpacer8, false) as @Composable LazyItemScope.() -> Unit

    /** The list's trailing item: a 4-wide start spacer. */
    @JvmField
    val footer: @Composable LazyItemScope.() -> Unit =
        ComposableLambda(-1457236608, LazyItemContent.paddedSpacer4, false) as @Composable LazyItemScope.() -> Unit
}

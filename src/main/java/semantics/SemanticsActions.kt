package semantics

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyKey

/** Semantics action keys under the names callers use. */
object SemanticsActions {
    /** The element's click action. */
    @JvmField
    val primaryAction: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> =
        androidx.compose.ui.semantics.SemanticsActions.OnClick
}

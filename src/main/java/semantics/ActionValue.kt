package semantics

/** A labelled accessibility action, under the name callers use. */
typealias ActionValue = androidx.compose.ui.semantics.AccessibilityAction<() -> Boolean>

package semantics

/** Compose's semantics property receiver under the name callers use. */
typealias SemanticsReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver

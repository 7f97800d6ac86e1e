package semantics

/** The receiver of Compose semantics blocks under the name callers use. */
typealias SemanticsScope = androidx.compose.ui.semantics.SemanticsPropertyReceiver

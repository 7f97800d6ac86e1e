package layout

/** Compose's SubcomposeLayoutState (the state a SubcomposeLayout keeps its slots in). */
typealias SubcomposeState = androidx.compose.ui.layout.SubcomposeLayoutState

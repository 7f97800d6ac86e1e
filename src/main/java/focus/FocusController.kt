package focus

/** Compose's FocusManager under the name callers use. */
typealias FocusController = androidx.compose.ui.focus.FocusManager

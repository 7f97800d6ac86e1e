package popup

/** Compose's PopupProperties, under the name the selection-handle popup is configured with. */
typealias XOptions = androidx.compose.ui.window.PopupProperties

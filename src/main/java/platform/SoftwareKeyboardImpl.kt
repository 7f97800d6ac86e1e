package platform

/** Compose's software keyboard controller, under the name callers use. */
typealias SoftwareKeyboardImpl = androidx.compose.ui.platform.SoftwareKeyboardController

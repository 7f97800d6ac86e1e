package popup

/** Compose's SecureFlagPolicy (whether a popup window is marked secure), under the name its callers use. */
typealias YMode = androidx.compose.ui.window.SecureFlagPolicy

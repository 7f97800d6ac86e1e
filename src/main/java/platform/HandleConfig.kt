package platform

/** Compose's ViewConfiguration (touch slop, minimum touch target), under the name the handle popup passes on. */
typealias HandleConfig = androidx.compose.ui.platform.ViewConfiguration

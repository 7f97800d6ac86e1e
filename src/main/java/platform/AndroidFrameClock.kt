package platform

/** Compose's frame clock over an Android Choreographer. */
typealias AndroidFrameClock = androidx.compose.ui.platform.AndroidUiFrameClock

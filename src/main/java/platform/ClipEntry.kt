package platform

/** Compose's clipboard entry (wrapping a ClipData on Android) under the package some callers use. */
typealias ClipEntry = androidx.compose.ui.platform.ClipEntry

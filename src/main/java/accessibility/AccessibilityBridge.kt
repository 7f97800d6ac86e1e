package accessibility

/** AndroidX's accessibility node info under the name the semantics bridge uses. */
typealias AccessibilityBridge = androidx.core.view.accessibility.AccessibilityNodeInfoCompat

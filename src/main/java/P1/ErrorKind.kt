package P1

/** androidx.core's window insets listener under the name some callers use. */
typealias ErrorKind = androidx.core.view.OnApplyWindowInsetsListener

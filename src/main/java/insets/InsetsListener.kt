package insets

/** androidx.core's OnApplyWindowInsetsListener, under the name its callers use. */
typealias InsetsListener = androidx.core.view.OnApplyWindowInsetsListener

package app.insets

/** androidx.core's software keyboard controller (show / hide the IME for a view or window). */
typealias SoftKeyboardController = androidx.core.view.SoftwareKeyboardControllerCompat

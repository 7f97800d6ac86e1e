package views

/**
 * androidx.core's WindowInsetsCompat under the name the insets callbacks of this package were given
 * (CONSUMED, the insets a listener reports once it has used them all).
 */
typealias ReauthAndSyncContinuation = androidx.core.view.WindowInsetsCompat

package P1

/** androidx.core's WindowInsetsCompat under the name some callers use. */
typealias ReauthAndSyncContinuation = androidx.core.view.WindowInsetsCompat

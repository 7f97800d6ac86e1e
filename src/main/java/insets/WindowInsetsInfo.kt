package insets

/** androidx.core's WindowInsetsCompat, under the name its callers use. */
typealias WindowInsetsInfo = androidx.core.view.WindowInsetsCompat

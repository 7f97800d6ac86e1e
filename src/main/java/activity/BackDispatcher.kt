package activity

/** androidx.activity's back dispatcher under the name some callers use. */
typealias BackDispatcher = androidx.activity.OnBackPressedDispatcher

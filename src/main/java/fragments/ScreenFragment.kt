package fragments

/** A screen's fragment (AndroidX Fragment), under the name callers use. */
typealias ScreenFragment = androidx.fragment.app.Fragment

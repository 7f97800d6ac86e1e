package navigation

/** An entry on the navigation back stack. */
typealias NavEntry = androidx.navigation.NavBackStackEntry

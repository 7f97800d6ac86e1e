package navigation

/** A navigation destination, under the name callers use. */
typealias NavNode = androidx.navigation.NavDestination

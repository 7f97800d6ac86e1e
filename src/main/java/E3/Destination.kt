package E3

/** A navigation destination. */
typealias Destination = androidx.navigation.NavDestination

package E3

/** A navigation graph. */
typealias DestinationGraph = androidx.navigation.NavGraph

package navigation

/** A navigation graph (a destination holding destinations), under the name callers use. */
typealias NavGraphNode = androidx.navigation.NavGraph

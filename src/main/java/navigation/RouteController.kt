package navigation

/** Navigation's NavHostController, under the name the login routes use. */
typealias RouteController = androidx.navigation.NavHostController

/** An entry on the navigation back stack (a destination's content argument), under the name the login routes use. */
typealias RouteEntry = androidx.navigation.NavBackStackEntry

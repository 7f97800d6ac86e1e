package navigation

/** Jetpack Navigation's Navigator, of any destination type. */
typealias Navigator = androidx.navigation.Navigator<*>

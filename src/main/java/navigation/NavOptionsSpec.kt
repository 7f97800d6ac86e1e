package navigation

/** Navigation's NavOptions under the name callers use. */
typealias NavOptionsSpec = androidx.navigation.NavOptions

package app.navigation

/** Navigation's NavGraphBuilder, under the name some files import. */
typealias NavGraphBuilder = androidx.navigation.NavGraphBuilder

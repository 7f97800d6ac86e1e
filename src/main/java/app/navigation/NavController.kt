package app.navigation

/** Navigation's NavController, under the name some files import. */
typealias NavController = androidx.navigation.NavController

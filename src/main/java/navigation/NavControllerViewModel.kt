@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package navigation

/** Navigation's NavControllerViewModel (the view model stores of a NavController's entries). */
typealias NavControllerViewModel = androidx.navigation.NavControllerViewModel

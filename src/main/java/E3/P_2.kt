package E3

/** Navigation's NavHostController, under its obfuscated name. */
typealias P_2 = androidx.navigation.NavHostController

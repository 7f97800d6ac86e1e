package navcompose

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/** Navigation Compose's rememberNavController(): a NavController kept across recompositions. */
@Composable
fun rememberNavController(): NavHostController = androidx.navigation.compose.rememberNavController()

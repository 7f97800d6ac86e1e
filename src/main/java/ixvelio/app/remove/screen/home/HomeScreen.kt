package ixvelio.app.remove.screen.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import app.ui.HomeContent
import home.LocalHomeNavigator

/**
 * The home page of [HomeComposeActivity]: the home layout ([HomeContent]) over the activity's view
 * model, with the activity's [app.ui.HomePageController] as the navigation its taps go through.
 */
@Composable
fun HomeScreen() {
    val activity = LocalContext.current as HomeComposeActivity
    CompositionLocalProvider(LocalHomeNavigator provides activity.homeNavigator) {
        HomeContent(null, activity.viewModel)
    }
}

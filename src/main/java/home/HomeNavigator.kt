package home

import androidx.compose.runtime.staticCompositionLocalOf
import app.ui.HomePageController

/**
 * The home screen's navigation: the home activity's [HomePageController] (editor gallery, AI
 * assistant, premium, tools, feed templates, store review, settings). The activity that shows the
 * home provides it; there is nowhere to navigate to without one.
 */
val LocalHomeNavigator = staticCompositionLocalOf<HomePageController> {
    error("The home screen needs its HomePageController: provide LocalHomeNavigator")
}

package surveynav

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.editor.compose.WalkthroughScreen
import app.startup.StartupLambda
import functions.ValueCallback2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The onboarding survey's navigation graph (kind 0): "survey" asks which service the user came
 * for (com.bumptech.glide.c_2.g over OnboardSurveyViewModel) and opens its walkthrough,
 * "walk_though/{service}" (StartupLambda kind 1); the walkthrough (app.editor.compose
 * OnboardingViewModel, which reads the service from the route) ends with [onExit], and back on
 * its first step returns to the survey.
 */
class SurveyNavGraph(
    private val kind: Int,
    private val navController: NavHostController,
    private val onExit: () -> Unit,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        require(kind == 0) { "Unknown survey graph kind $kind" }
        builder.composable(SURVEY_ROUTE) { entry ->
            val openWalkthrough = StartupLambda(navController, 1)
            val onSelected = object : ValueCallback2 {
                override fun invoke(p1: Any?): Any? = openWalkthrough(p1)
            }
            com.bumptech.glide.c_2.g(onSelected, Modifier.fillMaxSize(), entryViewModel(entry))
        }
        builder.composable(WALKTHROUGH_ROUTE) { entry ->
            WalkthroughScreen(entryViewModel(entry), onBack = { navController.popBackStack() }, onExit = onExit)
        }
    }

    private companion object {
        const val SURVEY_ROUTE = "survey"
        const val WALKTHROUGH_ROUTE = "walk_though/{service}"
    }
}

/**
 * The Koin view model of [T] held by the destination [entry] (its store, and its route arguments
 * as the SavedStateHandle's defaults).
 */
@OptIn(KoinInternalApi::class)
@Composable
private inline fun <reified T : ViewModel> entryViewModel(entry: NavBackStackEntry): T = remember(entry) {
    W9.m_2.B(
        T::class,
        entry.viewModelStore,
        null,
        entry.defaultViewModelCreationExtras,
        null,
        GlobalContext.get().scopeRegistry.rootScope,
        null,
    )
}

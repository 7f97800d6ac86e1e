package surveynav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import ixvelio.app.remove.screen.onboarding.OnboardingActivity

/**
 * The onboarding survey's navigation graph (kind 0): "survey" asks which service the user came
 * for and opens its walkthrough, "walk_though/{service}"; finishing the walkthrough calls
 * [onExit], and back returns to the survey.
 */
class SurveyNavGraph(
    private val kind: Int,
    private val navController: NavHostController,
    private val onExit: () -> Unit,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        require(kind == 0) { "Unknown survey graph kind $kind" }
        builder.composable(SURVEY_ROUTE) {
            SurveyScreen { service -> navController.navigate("walk_though/$service") }
        }
        builder.composable(WALKTHROUGH_ROUTE) { entry ->
            val service = entry.arguments?.getString("service") ?: OnboardingActivity.DEFAULT_SERVICE
            WalkthroughScreen(service, onBack = { navController.popBackStack() }, onDone = onExit)
        }
    }

    private companion object {
        const val SURVEY_ROUTE = "survey"
        const val WALKTHROUGH_ROUTE = "walk_though/{service}"
    }
}

/** The survey page: one choice per service the onboarding offers. */
@Composable
private fun SurveyScreen(onServiceSelected: (String) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = "What would you like to do?")
        OnboardingActivity.SERVICES.forEach { service ->
            OutlinedButton(onClick = { onServiceSelected(service) }, modifier = Modifier.fillMaxWidth()) {
                Text(text = service)
            }
        }
    }
}

/** The walkthrough page of [service]: continue ends the survey, back returns to the choice. */
@Composable
private fun WalkthroughScreen(service: String, onBack: () -> Unit, onDone: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = service)
        Button(onClick = onDone, modifier = Modifier.fillMaxWidth()) { Text(text = "Continue") }
        OutlinedButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) { Text(text = "Back") }
    }
}

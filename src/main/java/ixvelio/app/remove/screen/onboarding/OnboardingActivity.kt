package ixvelio.app.remove.screen.onboarding

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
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
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.preferences.AppPreferences
import app.startup.StartupLambda
import app.ui.EditorNavigator
import appcontext.AppContextHolder

/**
 * First-run walkthrough: the user picks the service they came for, sees its walkthrough
 * ("walk_though/{service}"), and finishing stores the choice and continues to the home screen.
 */
class OnboardingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { OnboardingNavHost() }
    }

    @Composable
    private fun OnboardingNavHost() {
        val navController = rememberNavController()
        NavHost(navController, startDestination = "main") {
            composable("main") {
                ServicePicker { service -> StartupLambda(navController, 1).invoke(service) }
            }
            composable("walk_though/{service}") { entry ->
                val service = entry.arguments?.getString("service") ?: DEFAULT_SERVICE
                Walkthrough(service, onBack = { navController.popBackStack() }) { finishOnboarding(service) }
            }
        }
    }

    @Composable
    private fun ServicePicker(onServiceClick: (String) -> Unit) {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(text = "What would you like to do?")
            SERVICES.forEach { service ->
                OutlinedButton(onClick = { onServiceClick(service) }, modifier = Modifier.fillMaxWidth()) {
                    Text(text = service)
                }
            }
        }
    }

    @Composable
    private fun Walkthrough(service: String, onBack: () -> Unit, onDone: () -> Unit) {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(text = service)
            Button(onClick = onDone, modifier = Modifier.fillMaxWidth()) { Text(text = "Continue") }
            OutlinedButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) { Text(text = "Back") }
        }
    }

    /**
     * Marks the onboarding as shown and remembers the chosen service, then opens the home screen
     * and closes, so going back does not return here.
     */
    fun finishOnboarding(service: String) {
        AppPreferences.putBoolean(AppContextHolder.get(), "IS_ONBOARDING_SHOWN", true)
        AppPreferences.putString(AppContextHolder.get(), "SELECTED_SERVICE", service)
        EditorNavigator.start(this)
        finish()
    }

    companion object {
        /** The service assumed when the route carries none, as in the walkthrough view model. */
        const val DEFAULT_SERVICE = "remove_object"

        /** The services offered on the first page. */
        val SERVICES = listOf("remove_object", "enhance_image", "enhance_video")
    }
}

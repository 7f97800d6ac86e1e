package ixvelio.app.remove.screen.home

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * The home page: one button per service; a tap goes through the activity's deep-link handling as
 * an "open_service" extra, the same path a notification or link takes.
 */
@Composable
fun HomeScreen() {
    val activity = LocalContext.current as HomeComposeActivity
    val services by activity.viewModel.services.collectAsState()
    val isPremium by activity.viewModel.isPremium.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = if (isPremium) "Home (Pro)" else "Home")
        services.forEach { service ->
            OutlinedButton(
                onClick = { activity.handleDeepLink(Intent().putExtra("open_service", service)) },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = service)
            }
        }
    }
}

package ixvelio.app.remove.screen.home

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import app.home.HomeViewModel
import ixvelio.app.remove.screen.onboarding.StartTheme
import ixvelio.app.remove.screen.setting.SettingActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The home screen's view model, kept in the activity's ViewModelStore. */
val HomeComposeActivity.viewModel: HomeViewModel
    get() = getViewModel()

/**
 * The home screen of [HomeComposeActivity]: the tool feed of its view model. A card opens its
 * service through the activity's page controller; Pro opens the plans, settings its screen.
 */
@Composable
fun HomeScreen() {
    val activity = LocalContext.current as HomeComposeActivity
    val state by activity.viewModel.uiState.collectAsState()
    StartTheme {
        HomeFeedContent(
            state = state,
            onToolClick = { item -> activity.onToolClick(item.featureId) },
            onProClick = { activity.onProClick() },
            onSettingsClick = { activity.startActivity(Intent(activity, SettingActivity::class.java)) },
        )
    }
}

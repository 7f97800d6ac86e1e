package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumptech.glide.e_2

/**
 * The home screen ([e_2.g]) with its defaults for what is not given: the whole screen, and the home
 * view model of the activity.
 */
@Composable
fun HomeContent(modifier: Modifier?, viewModel: OnboardingViewModel?) {
    if (viewModel != null) {
        e_2.g(modifier ?: Modifier, viewModel)
    } else {
        e_2.g(modifier ?: Modifier)
    }
}

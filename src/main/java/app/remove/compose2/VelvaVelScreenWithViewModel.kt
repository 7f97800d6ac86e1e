package app.remove.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.dispatch.ActionCallback
import app.screen2.ScreenViewModel
import app.velvavel.ui.EraseResultViewModel
import lambdas.invokeComposable
import toolbars.SuperEraseToolbars

/**
 * The super-erase demo screen over its view model: the toolbar of the step the view model shows
 * (nothing until a step is loaded); next moves to the following step, and past the last one
 * leaves through [onBack], as the back button does. Compiled form.
 */
fun VelvaVelScreenWithViewModel(
    onBack: ActionCallback,
    modifier: Modifier,
    viewModel: ScreenViewModel,
    composer: Composer,
    changed: Int,
) = invokeComposable(composer) {
    val state by viewModel.resultsState.collectAsState()
    Column(modifier = modifier.fillMaxWidth()) {
        state?.let { shown ->
            SuperEraseToolbars.VelvaVelToolbar(
                shown,
                { step ->
                    val current = step as Int
                    if (current < EraseResultViewModel.STEP_COUNT) viewModel.loadResults(current + 1) else onBack()
                },
                onBack,
                currentComposer,
                0,
            )
        }
    }
}

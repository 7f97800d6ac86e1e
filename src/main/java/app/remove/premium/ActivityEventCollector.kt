package app.remove.premium

import kotlinx.coroutines.CoroutineScope

/** Hands the view model's export states (progress, cancel) to the activity's loading dialog. */
class ActivityEventCollector(private val activity: BaseActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.uiState.collect(StateEmitter(activity, 1))
    }
}

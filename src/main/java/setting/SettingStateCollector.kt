package setting

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.bridge.ActivityFlowCollector
import app.preferences.AppPreferences
import ixvelio.app.remove.screen.setting.SettingActivity

/**
 * Collects the combined counters only while the activity is at least STARTED; collection stops on
 * stop and restarts on start.
 */
class SettingStateCollector(val activity: SettingActivity) : suspend (CoroutineScope) -> Unit {
	/** The form the activity launches it in; the continuation is the coroutine machinery's and is not kept. */
	constructor(activity: SettingActivity, completion: Continuation<*>?) : this(activity)

	override suspend fun invoke(scope: CoroutineScope) = invoke()

	suspend operator fun invoke() {
		activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
			AppPreferences.combinedCounterFlow().collect(ActivityFlowCollector(activity, 9))
		}
	}
}

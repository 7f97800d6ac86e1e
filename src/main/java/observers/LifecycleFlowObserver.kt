package observers

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import subscriptions.FlowSubscription

/**
 * Collects a subscription's flow while its owner is started, stopping on stop; a failure goes to
 * the subscription's error handler. [kind] names the call site.
 */
class LifecycleFlowObserver(
    private val subscription: FlowSubscription,
    val kind: Int,
) : DefaultLifecycleObserver {
    private var job: Job? = null

    override fun onStart(owner: LifecycleOwner) {
        val flow = subscription.flow ?: return
        job?.cancel()
        job = owner.lifecycleScope.launch {
            try {
                flow.collect { }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                subscription.onError(e)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        job?.cancel()
        job = null
    }
}

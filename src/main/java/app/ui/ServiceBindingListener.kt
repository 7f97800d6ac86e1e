/*
 * Handles a chosen SnapService by launching a sheet job on the given scope. When that job ends, it
 * passes the service to a ServiceSelectionCallback built from onReady and onFailure. kind picks
 * both the job and the callback mode: 0 uses ServiceSheetJob with mode 1, and any other value uses
 * ServiceSheetCloseJob with mode 0.
 */
package app.ui

import W.o1_2
import app.model2.SnapService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ServiceBindingListener(
    val scope: CoroutineScope,
    val controller: o1_2,
    val onReady: Function1<*, *>,
    val onFailure: Function0<*>,
    val kind: Int,
) : Function1<SnapService, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(service: SnapService) {
        when (kind) {
            0 -> {
                val job = ServiceSheetJob(controller, null)
                // invokeOnCompletion fires on normal completion, failure and cancellation alike,
                // so the callback runs in each case.
                scope.launch(block = job)
                    .invokeOnCompletion { ServiceSelectionCallback(onReady as (String) -> Unit, onFailure as () -> Unit, 1)(service) }
            }

            else -> {
                val job = ServiceSheetCloseJob(controller, null)
                scope.launch(block = job)
                    .invokeOnCompletion { ServiceSelectionCallback(onReady as (String) -> Unit, onFailure as () -> Unit, 0)(service) }
            }
        }
    }
}

package app.enhancer

import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.EnhanceVideoTask

suspend fun progressSimulationJob(
    receiver: EnhanceVideoViewModel,
    dbTask: EnhanceVideoTask
) {
    val currentProgress = receiver.taskState.value.progress
    // The animation stops at 99, so it never shows completion; the final value comes from the
    // stored task.
    val targetProgress = minOf(dbTask.progress, 99)

    if (currentProgress >= targetProgress) {
        // Already at or above target, just sync the state
        receiver.taskState.update { dbTask }
        // This early return guarantees that steps is at least 1 below, so the division cannot be
        // by zero.
        return
    }

    val steps = targetProgress - currentProgress
    // About one second per five steps, capped at 5 seconds in total
    val animationTotalLimitMs = 5 * 1000L
    // Integer division: from 10 to 60, steps is 50, so min(5000, 10000) / 50 gives 100 ms. For 3
    // steps, 3 / 5 is 0, so there is no delay.
    val delayPerStepMs = minOf(animationTotalLimitMs, maxOf(0, steps) / 5 * 1000L) / steps

    for (i in (currentProgress + 1)..targetProgress) {
        receiver.taskState.update {
            it.copy(progress = i)
        }
        kotlinx.coroutines.delay(delayPerStepMs)
    }

    // Finalize with the actual value from the DB to ensure consistency
    receiver.taskState.update { dbTask }
}

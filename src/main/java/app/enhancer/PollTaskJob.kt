/*
 * Polls up to maxAttempts times, pollInterval ms apart, stopping early once completed or a request
 * fails.
 */
package app.enhancer

import kotlinx.coroutines.delay

suspend fun pollTaskJob(
    receiver: EnhanceVideoViewModel,
    maxAttempts: Int,
    pollInterval: Long
) {
    repeat(maxAttempts) {
        if (receiver.taskState.value.isCompleted() == true) return
        if (receiver.pollUploadStatus()) return
        delay(pollInterval)
    }
}

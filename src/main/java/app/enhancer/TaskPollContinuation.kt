/*
 * Fetches the state of the task under the receiver's current taskId as a CustomResult; an Error
 * makes pollUploadStatus stop polling.
 */
package app.enhancer

import com.facebook.internal.L_2
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EnhanceVideoTaskResponse

suspend fun taskPollContinuation(
    receiver: EnhanceVideoViewModel
): CustomResult<EnhanceVideoTaskResponse> {
    val result = L_2.i0 {
        fetchTaskCoroutine(receiver, receiver.taskId)
    }
    return result
}

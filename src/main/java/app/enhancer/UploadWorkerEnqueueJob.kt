/*
 * Builds a one-time upload work request for the current task, saves its ID with the task and in
 * the view model, then enqueues it.
 */
package app.enhancer

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoUploadWorker

suspend fun uploadWorkerEnqueueJob(
    receiver: EnhanceVideoViewModel,
) {
    val currentTaskState = receiver.taskState
    val task = currentTaskState.value

    // The worker gets the local source path and signed URL, blank when null, plus the task ID.
    val request = OneTimeWorkRequest
        .Builder(EnhanceVideoUploadWorker::class.java)
        .setInputData(workDataOf(
            "path" to currentTaskState.value.originPath.orEmpty(),
            "task_id" to task.taskId,
            "url" to task.signedUrl.orEmpty()
        ))
        .build()

    val manager = WorkManager.getInstance(receiver.application)
    // Saving the request ID with the task gives cleanUpLocalVideo uploadedVideoLocalUUID to cancel
    // by when localVideoUuid is null.
    val updatedTask = currentTaskState.value.copy(
        uploadedVideoLocalUUID = request.id.toString()
    )
    receiver.repository.insertTask(updatedTask)
    receiver.localVideoUuid = request.id
    manager.enqueue(request)
}

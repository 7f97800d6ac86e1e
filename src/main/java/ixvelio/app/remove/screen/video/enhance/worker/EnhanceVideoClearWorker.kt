package ixvelio.app.remove.screen.video.enhance.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.billing.VideoRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Deletes the stored video tasks whose result has expired on the backend, or that failed. */
class EnhanceVideoClearWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    private val repository: VideoRepository by inject()

    override suspend fun doWork(): Result {
        repository.clearExpiredTasks()
        return Result.success()
    }
}

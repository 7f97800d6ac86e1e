package com.unity3d.services.ads.operation.show

import android.graphics.Bitmap
import com.google.android.gms.tasks.TaskCompletionSource
import push.ImageDownload

/**
 * Background work posted to an executor, chosen by [kind]; kind 18 downloads a push notification's
 * image and completes [source] with the bitmap or the failure.
 */
class b_2(private val kind: Int, private val target: Any?, private val source: Any?) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        val completion = source as TaskCompletionSource<Bitmap>
        try {
            completion.setResult((target as ImageDownload).blockingDownload())
        } catch (e: Exception) {
            completion.setException(e)
        }
    }
}

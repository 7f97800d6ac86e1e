/*
 * Suspends until the owner is at least RESUMED, then runs the callback while it is still resumed.
 * It throws if the owner is destroyed first.
 */
package app.preferences

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed

suspend fun LifecycleOwner.lifecycleResumeBlock(callback: () -> Unit) {
    withResumed { callback() }
}

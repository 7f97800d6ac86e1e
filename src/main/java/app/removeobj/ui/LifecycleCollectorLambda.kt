/*
 * While the activity is at least CREATED, runs ObserverLauncher for the activity through
 * LambdaLauncher. repeatOnLifecycle cancels that work once the activity is destroyed.
 */
package app.removeobj.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity

class LifecycleCollectorLambda(private val activity: RemoveObjectActivity) {
    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
           LambdaLauncher {
               ObserverLauncher(activity).invoke(this)
           }.invoke()

        }
    }
}

/*
 * Runs LifecycleBlock through repeatOnLifecycle each time the activity reaches STARTED and cancels
 * it when the activity drops below STARTED; invoke suspends until the lifecycle is destroyed.
 */
package enhance

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

class LifecycleLauncher(
        private val activity: EnhanceImageActivity
    )   {
        suspend operator fun invoke() {
            val block = LifecycleBlock(activity)
            activity.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                block
            )
        }
    }

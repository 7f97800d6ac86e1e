/*
 * Collects viewModel2's facesFlow, passing each value to an EnhanceUiCollector for the activity
 * tagged 1.
 */
package enhance

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

class EnhanceCollectorA(
    private val activity: EnhanceImageActivity
)   {
        suspend operator fun invoke() {

            activity.viewModel2.facesFlow
                .collect(EnhanceUiCollector(activity, 1))
        }
    }

/*
 * Collects viewModel2's savedUriFlow, passing each value to an EnhanceUiCollector for the activity
 * tagged 2.
 */
package enhance

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

class EnhanceCollectorC(
    private val activity: EnhanceImageActivity

)   {
        suspend operator fun invoke() {

            activity.viewModel2.savedUriFlow
                .collect(EnhanceUiCollector(activity, 2))
        }
    }

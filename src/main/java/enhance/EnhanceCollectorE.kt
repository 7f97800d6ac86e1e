/*
 * Collects viewModel2's selectableFlow, passing each value to an EnhanceUiCollector for the
 * activity tagged 4.
 */
package enhance

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

class EnhanceCollectorE(
    private val activity: EnhanceImageActivity
)   {
        suspend operator fun invoke() {

            activity.viewModel2.selectableFlow
                .collect(EnhanceUiCollector(activity, 4))
        }
    }

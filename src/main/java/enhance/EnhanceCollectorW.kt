/*
 * Collects viewModel2's imagePathFlow, passing each value to an EnhanceUiCollector for the
 * activity tagged 3.
 */
package enhance

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

class EnhanceCollectorW(
        private val activity: EnhanceImageActivity
    )   {
        suspend operator fun invoke() {

            activity.viewModel2.imagePathFlow
                .collect(EnhanceUiCollector(activity, 3))
        }
    }

/*
 * Takes the repository's result flow and passes it with 1 to I3.q_2. It then runs a new
 * LoadSelectedItemCoroutine for each item the rc.o0_2.h callback receives.
 */
package picker

import selection.ItemMarker
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity

class ObserveSelectionCoroutine(
    val activity: AssetPickerActivity
) {

    suspend fun run() {
        val resultFlow = activity.viewModel.assetRepository.resultFlow()
        val filteredResults = I3.q_2(resultFlow, 1)
        rc.o0_2.h(filteredResults) { item ->
            LoadSelectedItemCoroutine(activity).run(item as ItemMarker)
        }
    }
}

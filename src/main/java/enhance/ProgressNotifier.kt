/*
 * Makes faces selectable, shows the result path as the placeholder, then reselects the current
 * face.
 */
package enhance

class ProgressNotifier(
    private val viewModel: SkyWizardViewModel
) {
    suspend fun notifyProgress() {
        viewModel.apply {
            selectableState.emit(true)
            placeholderState.emit(viewModel.resultPath)
            selectFace(selectedFace)
        }
    }
}

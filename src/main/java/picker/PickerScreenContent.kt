/*
 * Turns the picker's state holders and callbacks into a single PickerContent call for a body that
 * receives padding values. Load state, selection state and selected assets arrive as State objects
 * and are read only inside invoke. Album changes and unselecting go directly to the view model,
 * while the other callbacks come from the constructor.
 */
package picker

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import loading.LoadState
import media.SnapAlbum
import app.media.gallery.SnapAsset

class PickerScreenContent(
    private val pickerState: LazyPagingItems<SnapAsset>,
    private val viewModel: PickerViewModel,
    private val onAssetClick: (SnapAsset) -> Unit,
    private val onAssetToggle: () -> Unit,
    private val onAssetUnselect: (SnapAsset) -> Unit,
    private val onSelectionChange: () -> Unit,
    private val onConfirm: () -> Unit,
    private val loadState: State<LoadState>,
    private val selectionState: State<PickerUiState>,
    private val assetsState: State<List<SnapAsset>>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Reading each State's value here subscribes this composition to it. A change to load
        // state, selection or the selected assets then recomposes PickerContent with fresh values.
        val state = loadState.value
        val selectedSetState = selectionState.value
        val assets = assetsState.value
        // The padding values are applied through the modifier passed as the last argument to
        // PickerContent.
        PickerContent(
            state,
            selectedSetState,
            assets,
            pickerState,
            viewModel::setSelectedAlbum,
            onAssetClick,
            onAssetToggle,
            onAssetUnselect,
            onSelectionChange,
            viewModel::unselectAsset,
            onConfirm,
            Modifier.padding(paddingValues)
        )
    }
}

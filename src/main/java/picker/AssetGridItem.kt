/*
 * Renders one lazy-grid cell from a plain list of assets and hands the result to
 * com.bumptech.glide.f_2.a. From the shared selection and load state it works out whether the
 * asset is selected, how many selected entries share its id, and whether to show a loader. A plain
 * click goes to onAssetClick and a long click to onAssetToggle, with clicking and the overlay
 * turned off.
 */
package picker

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import loading.LoadState
import loading.Loading
import app.media.gallery.SnapAsset
import ixvelio.app.remove.screen.picker.data.SelectionType

class AssetGridItem(
    private val assets: List<SnapAsset>,
    private val selection: PickerUiState,
    private val selected: List<SnapAsset>,
    private val loadState: LoadState,
    private val onAssetClick: (SnapAsset) -> Unit,
    private val onAssetToggle: (SnapAsset) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // index must lie within assets; an index past the end throws.
        val asset = assets[index]
        val selectionVisibility =
            selection.config.selectionType is SelectionType.Multiple
        val isSelected = asset in selected
        // Counts selected entries that share the asset's id, for example 0 when unselected and 1
        // when picked once. This count is passed as selectonIndex.
        val countInSelection: Int = selected.count { it.id == asset.id }
        // The smart cast works because loadState is a private val. Only the asset whose uri
        // matches the loading uri shows the loader.
        val isLoading = loadState is Loading && loadState.uri == asset.uri
        com.bumptech.glide.f_2.a(
            asset = asset,
            selected = isSelected,
            isClickable = false,
            onClick = onAssetClick,
            selectonVisibility = selectionVisibility,
            selectonIndex = countInSelection,
            drawOverlay = false,
            showLoader = isLoading,
            onLongClick = onAssetToggle
        )
    }
}

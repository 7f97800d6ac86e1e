/*
 * Renders one lazy-grid cell from paged items; here assets is the current selection, not the
 * grid's contents. From it and the load state it derives the selected flag, a per-id count and the
 * loader flag. Unlike AssetGridItem, cells are clickable and draw an overlay. Checkbox changes go
 * to onAssetToggle and long presses to onAssetLongPress.
 */
package picker

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import loading.LoadState
import loading.Loading
import app.media.gallery.SnapAsset
import ixvelio.app.remove.screen.picker.data.SelectionType

class AssetGridItems(
    private val pickerState: LazyPagingItems<SnapAsset>,
    private val assets: List<SnapAsset>,
    private val selection: PickerUiState,
    private val loadState: LoadState,
    private val onAssetClick: (SnapAsset) -> Unit,
    private val onAssetToggle: (SnapAsset) -> Unit,
    private val onAssetLongPress: (SnapAsset) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Indexing LazyPagingItems gives null for a placeholder that has not loaded yet. In that
        // case the cell draws nothing until the page arrives and the cell recomposes.
        pickerState[index]?.let { image ->
            val selected = image in assets
            val selectionVisibility =
                selection.config.selectionType is SelectionType.Multiple
            // For example, if the selection holds this image once, the count is 1; if the image is
            // unselected, it is 0.
            val countInSelection = assets.count { it.id == image.id }
            val isLoading =
                loadState is Loading && loadState.uri == image.uri
            com.bumptech.glide.f_2.a(
                asset = image,
                selected = selected,
                isClickable = true,
                onClick = onAssetClick,
                selectonVisibility = selectionVisibility,
                selectonIndex = countInSelection,
                drawOverlay = true,
                showLoader = isLoading,
                onCheckedChange = onAssetToggle,
                onLongClick = onAssetLongPress
            )
        }
    }
}

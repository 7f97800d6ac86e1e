/*
 * Supplies the content of an AnimatedVisibility block: a SelectedAssetsBar that lists the selected
 * assets, with a remove callback and a per-asset toggle callback.
 */
package picker

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.media.gallery.SnapAsset
import ixvelio.app.remove.screen.picker.data.SelectionType

class MultipleSelectionVisibility(
    private val selectionType: SelectionType,
    private val selected: List<SnapAsset>,
    private val onRemove: () -> Unit,
    private val onAssetToggle: (SnapAsset) -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // selectionType must be SelectionType.Multiple; any other type throws ClassCastException
        // when this composes.
        SelectedAssetsBar(
            selectionType as SelectionType.Multiple,
            selected,
            onRemove,
            onAssetToggle,
            null
        )
    }
}

/*
 * Fills the picker's lazy grid with its sections in call order: demo header and demo items, album
 * tab and camera cell, the main asset items, a permission-request cell and a bottom spacer. Every
 * section except the main items depends on its own condition, read from state, the permission
 * state or the selection. The click and toggle callbacks are passed through to the cell content
 * classes.
 */
package picker

import androidx.compose.runtime.a0_2
import components.ScaffoldContentLambda
import app.ui.FeedItemIndexLambda
import app.media.gallery.SnapAsset
import app.compose.lambda.DispatchingLambda
import J3.b_2
import J3.d
import keys.CollageFilterFunction
import selection.ItemMarker
import ixvelio.app.remove.screen.picker.data.SelectionType
import Te.PermissionDenied
import Te.PermissionRequester
import Te.PermissionStatus

class PickerGridContent(
    val state: PickerUiState,
    val items: b_2,
    val selectedItems: List<*>,
    val selection: ItemMarker,
    val onToggle: dc.c_2,
    val onItemClick: dc.c_2,
    val onAlbumClick: dc.c_2,
    val onCameraClick: dc.a_2,
    val onItemSelected: dc.c_2,
    val permissionState: androidx.compose.runtime.State<*>,
    val permissionRequester: PermissionRequester
) : dc.c_2 {

    override fun invoke(p1: Any?): Any {
        val gridScope = p1 as androidx.compose.foundation.lazy.grid.LazyGridScope
        // When demoAssets is empty, both the demo header and the demo cells are skipped. Otherwise
        // the cell count is demoAssets.size.
        if (!state.demoAssets.isEmpty()) {
            H.h_2.q(
                gridScope,
                "DemoHeader",
                CollageFilterFunction(15),
                PickerComposableSingletons.demoHeader,
                4
            )
            val key = CollageFilterFunction(16)
            val demoAssets = state.demoAssets
            H.h_2.r(
                gridScope,
                demoAssets.size,
                DispatchingLambda(25, key, demoAssets),
                null,
                FeedItemIndexLambda(demoAssets, 1),
                g0.e_2(699646206, gridCell { scope, index -> AssetGridItem(demoAssets, state, selectedItems as List<SnapAsset>, selection, { onToggle(it) }, { onItemClick(it) }).invoke(scope, index) }, true)
            )
        }
        val config = state.config
        if (!state.albums.isEmpty()) {
            H.h_2.q(
                gridScope,
                "AlbumTab",
                CollageFilterFunction(17),
                g0.e_2(160115288, ScaffoldContentLambda(3, state, onAlbumClick), true),
                4
            )
            // The camera cell sits inside the albums check, so showCamera set to true with no
            // albums adds no camera cell. It is also the only section here given a null key.
            if (config.showCamera) {
                H.h_2.q(
                    gridScope,
                    "CameraItem",
                    null,
                    g0.e_2(-2055748707, CameraItemContent(onCameraClick, 0), true),
                    6
                )
            }
        }
        // The main items are added whatever their number, including zero, with items.d() passed as
        // the size.
        H.h_2.s(
            gridScope,
            items.d(),
            g0.e_2(-476572829, PickerGridContentItems(items, selectedItems, state, selection, onToggle, onItemSelected, onItemClick), true)
        )
        // Adds the request-permission cell when media access is refused.
        if (permissionState.value as PermissionStatus == PermissionDenied) {
            H.h_2.q(
                gridScope,
                "RequestPermissionItem",
                CollageFilterFunction(18),
                g0.e_2(567142775, RequestPermissionItem(permissionRequester), true),
                4
            )
        }
        // The spacer needs both a non-empty selection and SelectionType.Multiple, so a
        // single-selection picker with one item selected gets none.
        if (!selectedItems.isEmpty() && config.selectionType is SelectionType.Multiple) {
            H.h_2.q(
                gridScope,
                "SpacerBottom",
                CollageFilterFunction(19),
                PickerComposableSingletons.spacerBottom,
                4
            )
        }
        return Unit
    }
}

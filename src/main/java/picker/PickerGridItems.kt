package picker

import Te.PermissionRequester
import Te.PermissionStatus
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import lambdas.invokeComposable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.media.gallery.SnapAsset
import app.ui.DispatchLambda
import com.bumptech.glide.f_2
import ixvelio.app.remove.screen.picker.data.SelectionType
import pickup.ItemMarker

/**
 * The picker grid's rows (PickerGridContent): samples, album tabs, camera cell, the gallery's
 * assets, the permission cell and the bottom spacer.
 */
fun LazyGridScope.pickerGridItems(
    uiState: PickerUiState,
    assets: LazyPagingItems<SnapAsset>,
    selectedAssets: List<SnapAsset>,
    pickupImageState: ItemMarker,
    onAssetClick: (SnapAsset) -> Unit,
    onRemoveSelectedItemClick: (SnapAsset) -> Unit,
    onAlbumTabClick: (app.model2.SnapAlbum) -> Unit,
    onCameraClick: () -> Unit,
    onExpandClick: (SnapAsset) -> Unit,
    permissionStatus: State<PermissionStatus>,
    permissionRequester: PermissionRequester,
) {
    PickerGridContent(
        uiState, assets, selectedAssets, pickupImageState,
        callback { onAssetClick(it as SnapAsset) },
        callback { onRemoveSelectedItemClick(it as SnapAsset) },
        callback { onAlbumTabClick(it as app.model2.SnapAlbum) },
        object : dc.a_2 { override fun invoke(): Any? = onCameraClick() },
        callback { onExpandClick(it as SnapAsset) },
        permissionStatus,
        permissionRequester,
    ).invoke(this)
}

/** The selection bar's row of slots (DispatchLambda kind 3): one per asset the pick may take. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.selectedAssetItems(
    multiple: SelectionType.Multiple,
    selectedAssets: List<SnapAsset>,
    onRemoveSelectedItemClick: (SnapAsset) -> Unit,
) {
    DispatchLambda(multiple, selectedAssets, onRemoveSelectedItemClick as (Any?) -> Any?, 3).invoke(this)
}

private fun callback(block: (Any?) -> Any?): dc.c_2 = object : dc.c_2 {
    override fun invoke(p1: Any?): Any? = block(p1)
}

/** A grid cell drawer ([AssetGridItem], [AssetGridItems]) as the grid's compiled items content (scope, index, composer, changed). */
class GridCellContent(private val cell: @Composable (LazyGridItemScope, Int) -> Unit) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        invokeComposable(composer as Composer) { cell(scope as LazyGridItemScope, index as Int) }
        return Unit
    }
}

/** A grid row as the grid's compiled item content (scope, composer, changed). */
class GridItemContent(private val content: @Composable LazyGridItemScope.() -> Unit) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invokeComposable(composer as Composer) { (scope as LazyGridItemScope).content() }
        return Unit
    }
}

/** [GridCellContent] of [cell]. */
internal fun gridCell(cell: @Composable (LazyGridItemScope, Int) -> Unit) = GridCellContent(cell)

/** The paged gallery cells: [AssetGridItems] over the grid's assets. */
@Suppress("UNCHECKED_CAST")
internal fun PickerGridContentItems(
    items: LazyPagingItems<*>,
    selectedItems: List<*>,
    state: PickerUiState,
    selection: ItemMarker,
    onToggle: dc.c_2,
    onItemSelected: dc.c_2,
    onItemClick: dc.c_2,
): GridCellContent = gridCell { scope, index ->
    AssetGridItems(
        items as LazyPagingItems<SnapAsset>, selectedItems as List<SnapAsset>, state, selection,
        { onToggle(it) }, { onItemSelected(it) }, { onItemClick(it) },
    ).invoke(scope, index)
}

/** The camera cell ([ImageItem] over [f_2]'s camera cell), [kind] 0. */
@Suppress("UNUSED_PARAMETER")
internal fun CameraItemContent(onCameraClick: dc.a_2, kind: Int) =
    GridItemContent { ImageItem { onCameraClick() }.invoke(this) }

/** The cell asking for media access when it is refused ([PermissionPrompt]). */
internal fun RequestPermissionItem(permissionRequester: PermissionRequester) =
    GridItemContent {
        PermissionPrompt(onRequest = {
            permissionRequester.request({ permissionRequester.dismiss() }, true)
        })
    }

/** The picker grid's fixed rows: the samples header and the space under the selection bar. */
object PickerComposableSingletons {
    @JvmField
    val demoHeader = g0.e_2(-1217445163, DescriptionContent, false)

    @JvmField
    val spacerBottom = g0.e_2(1470396312, SpacerContent, false)
}

/** The gallery cell ([f_2]'s asset cell) under the argument names the grid cells pass. */
@Composable
internal fun f_2.Companion.a(
    asset: SnapAsset,
    selected: Boolean,
    isClickable: Boolean,
    onClick: (SnapAsset) -> Unit,
    selectonVisibility: Boolean,
    selectonIndex: Int,
    drawOverlay: Boolean,
    showLoader: Boolean,
    onCheckedChange: ((SnapAsset) -> Unit)? = null,
    onLongClick: ((SnapAsset) -> Unit)? = null,
) = f_2.a(
    asset, selected, isClickable, onClick, null, selectonVisibility, selectonIndex, drawOverlay, showLoader,
    onCheckedChange, onLongClick, currentComposer, 0, 0, if (onCheckedChange == null) 0x200 else 0,
)

/** The selection bar (SelectionSummary) under the name the animated visibility content calls. */
@Composable
internal fun SelectedAssetsBar(
    multiple: SelectionType.Multiple,
    selectedAssets: List<SnapAsset>,
    onCreateClick: () -> Unit,
    onRemoveSelectedItemClick: (SnapAsset) -> Unit,
    modifier: Modifier?,
) = SelectionSummary(multiple, selectedAssets, onCreateClick, onRemoveSelectedItemClick, modifier ?: Modifier)

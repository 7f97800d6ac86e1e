/*
 * Adds one staggered-grid cell per position of the paged gallery assets and draws an
 * AssetPickerCell for each loaded asset. Selection is worked out for each cell by matching uris
 * against the selected list, so the same uri picked twice shows a count of 2.
 */
package app.editor.navigation

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.paging.compose.LazyPagingItems
import app.media.gallery.SnapAsset

/** Grid cells for the paged media; a cell shows whether and how often its uri is already selected. */
fun LazyStaggeredGridScope.assetPickerItems(
    pagingItems: LazyPagingItems<SnapAsset>,
    selectedAssets: List<SnapAsset>,
    onAssetTap: (SnapAsset) -> Unit,
    onAssetLongPress: (SnapAsset) -> Unit,
    onAssetPreview: (SnapAsset) -> Unit,
) {
    // The count comes from the paging items, so cells exist even for positions not yet loaded.
    items(count = pagingItems.itemCount) { index ->
        val asset = pagingItems[index]
        // A position still waiting to load gives null and draws nothing.
        if (asset != null) {
            // For example, if the selected list holds uri A twice, A's cell gets isActive true and
            // selectIndex 2.
            AssetPickerCell(
                asset         = asset,
                isActive      = selectedAssets.map { it.uri }.contains(asset.uri),
                multipleImage = true,
                onTap         = onAssetTap,
                enable        = true,
                selectIndex   = selectedAssets.count { it.uri == asset.uri },
                showIndex     = true,
                compact       = false,
                onLongPress   = onAssetLongPress,
                onPreview     = onAssetPreview,
            )
        }
    }
}

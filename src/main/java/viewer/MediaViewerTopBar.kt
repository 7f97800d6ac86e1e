/*
 * Draws the media viewer's top row from three inputs: the pager's current page, the paged asset
 * list, and the view model's selected ids. It reads the asset with peek, which fetches no further
 * pages, and builds both the counter text and the check mark from that asset.
 */
package viewer

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import media.MediaAsset

/**
 * The media viewer's top bar: back, the page shown out of all loaded pages (e.g. "3 / 12") with
 * the asset's name, and a check mark when that asset is among the selected ones.
 */
@Composable
fun MediaViewerTopBar(
    pagerState: PagerState,
    assets: LazyPagingItems<MediaAsset>,
    uiState: MediaViewerUiState,
    onNavigateUp: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val page = pagerState.currentPage
    // Past the items counted so far the asset stays null, for example page 0 of an empty list, and
    // the bar then shows only the counter.
    val asset = if (page < assets.itemCount) assets.peek(page) else null
    Row(
        modifier = modifier.fillMaxWidth().padding(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onNavigateUp) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        // Weight 1 gives the text the width left between the back button and the check mark.
        Text(
            buildString {
                // Pages are zero-based, so page 0 of 5 items reads "1 / 5", and an empty list
                // reads "1 / 0".
                append("${page + 1} / ${assets.itemCount}")
                // Two spaces and the name follow only when the asset and its name are both
                // non-null; a null peek leaves the counter alone.
                asset?.name?.let { append("  ").append(it) }
            },
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.titleMedium,
            maxLines = 1,
        )
        // Selection is matched by asset id against the ids the viewer was opened with.
        if (asset != null && asset.id in uiState.selectedAssetIds) {
            Icon(
                Icons.Filled.CheckCircle,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
                modifier = Modifier.padding(12.dp),
            )
        }
    }
}

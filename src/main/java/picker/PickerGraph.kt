/*
 * Registers a single "picker" destination. Its page is a bar with cancel and camera buttons over a
 * three-column grid of paged assets. Tapping a cell records the asset in the view model, then
 * reports it to the caller.
 */
package picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage

/**
 * The template image picker's navigation graph (the builder of its NavHost, start "picker"): a grid of the picker's
 * assets; a tap picks the asset in the view model and hands its uri and the asset to [onHandleImageSuccess]. The bar
 * above closes the picker ([onExit]) or opens the camera ([onCameraClick]).
 */
class PickerGraph(
    private val navController: NavController,
    private val onExit: () -> Unit,
    private val onCameraClick: () -> Unit,
    private val onHandleImageSuccess: Function2<*, *, *>,
    private val viewModel: PickerViewModel,
) : (NavGraphBuilder) -> Unit {

    /**
     * Only adds the destination to graph. The grid is composed when the "picker" route is shown.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(graph: NavGraphBuilder) {
        graph.composable("picker") {
            // Collected inside the destination, so paging follows this page's composition.
            // itemCount grows as pages load.
            val assets = viewModel.assets.collectAsLazyPagingItems()
            Column(Modifier.fillMaxSize()) {
                Row(Modifier.fillMaxWidth()) {
                    TextButton(onClick = onExit) { Text(stringResource(android.R.string.cancel)) }
                    TextButton(onClick = onCameraClick) { Text(stringResource(ixvelio.app.remove.R.string.picker_camera)) }
                }
                // Three fixed columns. Each cell is made square by aspectRatio(1f) and cropped to
                // fill it.
                LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = Modifier.fillMaxSize()) {
                    // A null item is a placeholder for a page not loaded yet, so its cell draws
                    // nothing until the asset arrives.
                    items(assets.itemCount) { index ->
                        val asset = assets[index] ?: return@items
                        AsyncImage(
                            model = asset.uri,
                            contentDescription = asset.name,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.aspectRatio(1f).padding(1.dp).clickable {
                                // The pick is recorded before the callback runs, so the view model
                                // already holds this asset when the caller reacts. The callback is
                                // stored with unchecked argument types, so it must take the uri
                                // first and the asset second.
                                viewModel.selectAsset(asset)
                                (onHandleImageSuccess as (Any?, Any?) -> Any?).invoke(asset.uri, asset)
                            },
                        )
                    }
                }
            }
        }
    }
}

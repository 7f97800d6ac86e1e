@file:JvmName("AssetPickerScreen")

package pickerscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.collectAsLazyPagingItems
import app.media.gallery.SnapAsset
import picker.PickerNavGraph
import picker.PickerViewModel

/**
 * The asset picker's content: the gallery's paged assets and a nav host over [PickerNavGraph]
 * ("picker": the grid, "detail?id=": one asset large). A pick goes to [onEvent], the camera cell to
 * [onStartCamera], the create button of a multiple pick to [onCreateClick], the limited-access
 * strip to [onUpdateMediaPermission], the back button to [onFinish].
 */
@Composable
fun AssetPickerContent(
    viewModel: PickerViewModel,
    onFinish: () -> Any?,
    onStartCamera: () -> Any?,
    onEvent: (Any?) -> Any?,
    onCreateClick: () -> Any?,
    onUpdateMediaPermission: () -> Any?,
) {
    val assets = viewModel.assets.collectAsLazyPagingItems()
    val navController = rememberNavController()
    val graph = remember(navController, viewModel, assets) {
        PickerNavGraph(
            viewModel, assets, { onFinish() }, { onStartCamera() }, navController,
            { asset: SnapAsset -> onEvent(asset) }, { onUpdateMediaPermission() }, { onCreateClick() },
        )
    }
    NavHost(navController, "picker", builder = graph)
}

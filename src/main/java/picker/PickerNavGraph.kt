/*
 * Builds the picker's two-screen navigation graph as a function applied to a NavGraphBuilder. The
 * "picker" route shows the grid; its expand action navigates to the detail route with the asset's
 * id in the query. Both screens share one view model and one set of paged assets. Confirming on
 * the detail screen reaches the same selection callback as a pick in the grid.
 */
package picker

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.paging.compose.LazyPagingItems
import app.media.gallery.SnapAsset

class PickerNavGraph(
    private val viewModel: PickerViewModel,
    private val assets: LazyPagingItems<SnapAsset>,
    private val onCancel: () -> Unit,
    private val onDone: () -> Unit,
    private val navigator: NavController,
    private val onAssetSelected: (SnapAsset) -> Unit,
    private val onPermissionRequest: () -> Unit,
    private val onUpgradeClick: () -> Unit
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraph: NavGraphBuilder) {
        navGraph.composable("picker") {
            PickerScreen(
                viewModel = viewModel,
                assets = assets,
                onExit = onCancel,
                onCameraClick = onDone,
                onExpandClick = {
                    navigator.navigate("detail?id=${it.assetId}")
                },
                onAssetClick = onAssetSelected,
                onUpdatePermissionClick = onPermissionRequest, onCreateClick = onUpgradeClick
            )
        }
        // The id is declared as a Long argument and read by the detail screen from its back-stack
        // entry; going back pops the stack to the grid entry.
        navGraph.composable(
            route = "detail?id={id}",
            arguments = listOf(navArgument("id") { type = NavType.LongType })
        ) { entry ->
            AssetDetailScreen(
                assets = assets,
                viewModel = viewModel,
                onBackClick = { navigator.popBackStack() },
                onConfirm = onAssetSelected,
                navBackStackEntry = entry
            )
        }
    }
}

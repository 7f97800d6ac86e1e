/*
 * Registers three routes that all share the one EditorViewModel passed in: the asset picker,
 * background removal and asset detail. The picker route moves forward to the other two, and those
 * two go back by popping the back stack. Each navigation callback is remembered with the
 * controller as its key, so the same lambda is kept across recompositions.
 */
package app.editor.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.media.gallery.SnapAsset
import picker.AssetDetailScreen
import picker.AssetPickerScreen
import ixvelio.app.remove.melvovan.data.template.Template

fun NavGraphBuilder.editorNavGraph(
    navController        : NavHostController,
    onPickAsset          : () -> Unit,
    onNavigateBack       : () -> Unit,
    onNavigateToEditor   : (Template, List<SnapAsset>) -> Unit,
    viewModel: EditorViewModel
) {
    composable("picker") {
        // Puts the id in a query argument, so asset 42 becomes asset_detail?id=42 and matches the
        // pattern registered below.
        val onOpenAsset = remember<(Long) -> Unit>(navController) {
            { assetId -> navController.navigate("asset_detail?id=$assetId") }
        }
        val onRemoveBackground = remember<() -> Unit>(navController) {
            { navController.navigate("remove_bg") }
        }
        AssetPickerScreen(
            onOpenAsset,
            onPickAsset,
            onNavigateBack,
            onRemoveBackground,
            onNavigateToEditor,
            null,
            viewModel
        )
    }
    composable("remove_bg") {
        val onBack = remember<() -> Unit>(navController) { { navController.popBackStack() } }
        RemoveBackgroundScreen(viewModel, onBack, null)
    }
    // The id is declared as LongType, so it is read back with getLong; with no arguments bundle,
    // assetId is null.
    composable(
        "asset_detail?id={id}",
        arguments = listOf(navArgument("id") { type = NavType.LongType })
    ) { entry ->
        val assetId = entry.arguments?.getLong("id")
        val onBack = remember<() -> Unit>(navController) { { navController.popBackStack() } }
        AssetDetailScreen(viewModel, assetId, onBack, null)
    }
}

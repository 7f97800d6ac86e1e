package Ne

import android.view.View
import app.preferences.AppPreferences
import ixvelio.app.remove.screen.minebex.MineBexActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import minebex.collectAdjustMenu
import minebex.collectCollageData
import minebex.collectCollageUiState
import minebex.collectUndoRedoState
import minebex.collectBackgroundImages
import minebex.collectFilterMenu
import minebex.collectSaveState
import minebex.collectTemplateState
import kotlin.coroutines.Continuation

// The collage screen starts one collector per part of its state while it is started
// (launchInLifecycle); each is built as (activity, continuation) and runs in the scope it is given.

/**
 * The collage layout: the template list goes to the layout menu, the template's cells to the
 * canvas, the editing state to the canvas and menus, and the history to the app bar.
 */
class LayoutStateCollector(private val activity: MineBexActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { collectCollageData(activity) }
        scope.launch { collectCollageUiState(activity) }
        scope.launch { collectUndoRedoState(activity) }
        collectTemplateState(activity)
    }
}

/** Border width and corner radius go to the border menu and the canvas. */
class BorderStateCollector(private val activity: MineBexActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.uiState
            .map { it.borderWidth to it.cornerRadius }
            .distinctUntilChanged()
            .collect { (width, radius) ->
                val borderMenu = activity.binding.mainMenu.getBorderMenu()
                borderMenu.setBorderSize(width)
                borderMenu.setCornerRadius(radius)
                activity.binding.canvasView.setBorderSize(width)
                activity.binding.canvasView.setCornerRadius(radius)
            }
    }
}

/** The background images go to the background menu. */
class BackgroundStateCollector(private val activity: MineBexActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectBackgroundImages(activity)
}

/** The LUT filters go to the filter menu. */
class FilterStateCollector(private val activity: MineBexActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectFilterMenu(activity)
}

/** The adjustments go to the adjust menu. */
class AdjustStateCollector(private val activity: MineBexActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectAdjustMenu(activity)
}

/** The cell sub-menu shows while a collage cell is selected and hides when none is. */
class SubMenuStateCollector(private val activity: MineBexActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.uiState
            .map { it.selectedCollageItem }
            .distinctUntilChanged()
            .collect { item ->
                activity.binding.subMenu.visibility = if (item != null) View.VISIBLE else View.INVISIBLE
                if (item != null) activity.binding.canvasView.setSelectedItem(item.id)
            }
    }
}

/** The pro banner shows while a Pro template is selected and the user has not paid. */
class ProBannerStateCollector(private val activity: MineBexActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.uiState
            .map { it.selectedTemplate?.requiredPro == true }
            .distinctUntilChanged()
            .collect { pro ->
                val locked = pro && !AppPreferences.isBillingSupported()
                activity.binding.proPresetBanner.visibility = if (locked) View.VISIBLE else View.GONE
            }
    }
}

/** The loading dialog shows while a template is being loaded. */
class LoadingStateCollector(private val activity: MineBexActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.uiState
            .map { it.loadingTemplate }
            .distinctUntilChanged()
            .collect { loading ->
                if (loading) activity.showLoading("") else activity.dismissLoadingDialog()
            }
    }
}

/** The save outcome (loading, success, retry) goes to the dialogs. */
class SaveStateCollector(private val activity: MineBexActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectSaveState(activity)
}

/*
 * Passes the collage screen's menu, top-bar and cell callbacks to the activity's view model, which
 * holds the collage UI state and the undo history. The constructor's menuType decides which branch
 * a shared callback takes. Type 6 filters the whole collage, while other types filter the selected
 * cell. Type 0 commits an adjustment to the selected cell, while other types commit it to the
 * whole collage. Type 1 closes the adjust sub-menu, while other types close the filter sub-menu.
 * Cell edits go through updateCollageItem; global changes and confirmations update uiState or call
 * refreshTemplateState, while cancel, undo and redo restore a history entry and then call
 * refreshUndoRedoFlags. Pro-only content is gated by AppPreferences.isBillingSupported, which
 * sends the user to PremiumPlanActivity or a Pro dialog instead.
 */
package minebex

import analytics.AnalyticsHolder
import android.content.Intent
import android.os.Bundle
import callbacks.DialogResultListener
import minebex.border.CollageCallbacks
import dialogs.DownloadEnhanceImageDialog
import dialogs.ProPresetDialog
import editing.EnhanceDownloadCallback
import app.editor.FilterState
import filtermenu.FilterMenuListener
import itemmenu.ItemMenuListener
import kotlinx.coroutines.flow.update
import menu.LutSelectionListener
import app.preferences.AppPreferences
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.screen.editor.adjustment.AdjustItem
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuListener
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import ixvelio.app.remove.screen.minebex.MineBexActivity
import ixvelio.app.remove.screen.minebex.bottommenu.MineBexMainMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.adjust.CollageAdjustSubMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.background.BackgroundMenuListener
import ixvelio.app.remove.screen.minebex.bottommenu.filter.CollageFilterSubMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.layout.LayoutMenuListener
import ixvelio.app.remove.screen.minebex.bottommenu.layout.MineBexMenuAction
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import app.remove.bindings.BottomBarCallbacks
import app.remove.bindings.TopAppBarCallbacks

/**
 * menuType is fixed for the life of the instance, so each branch decision below is the same for
 * every call made on one instance.
 */
class MineBexMenuListener(val activity: MineBexActivity, private val menuType: Int) :
    LutSelectionListener, AdjustMenuListener, FilterMenuListener,
    BackgroundMenuListener, ItemMenuListener, LayoutMenuListener,
    BottomBarCallbacks, TopAppBarCallbacks, CollageCallbacks {
    override fun onLutSelected(item: LUTItem) {
        when (menuType) {
            6 -> {
                // A premium LUT without billing support opens the plan screen tagged
                // "select_filter" and applies nothing; otherwise a FilterState is built from the
                // LUT with the fixed values shown.
                if (item.premium && !AppPreferences.isBillingSupported()) {
                    activity.startActivity(
                        PremiumPlanActivity.createIntent(activity, "select_filter")
                    )
                } else {
                    val filterState = FilterState(item, 100.0f, null)
                    // Type 6 sets one filter for the whole collage through applyFilter.
                    activity.viewModel.applyFilter(filterState)
                }
            }
            else -> {
                if (item.premium && !AppPreferences.isBillingSupported()) {
                    activity.startActivity(
                        PremiumPlanActivity.createIntent(activity, "select_filter")
                    )
                } else {
                    val filterState = FilterState(item, 100.0f, null)
                    val viewModel = activity.viewModel
                    // Other types filter only the cell returned by getCollageItemOrDefault; when
                    // that is null the selection is ignored. copy keeps the cell's other edits,
                    // such as adjustment, mirror and rotation.
                    viewModel.getCollageItemOrDefault()?.let { current ->
                        viewModel.updateCollageItem(current.copy(filterState = filterState))
                    }
                }
            }
        }
    }

    override fun onDismissed() {
        when (menuType) {
            6 -> {
                // Dismissing clears the filter at the same level it was applied: the whole collage
                // for type 6, the current cell otherwise. No history entry is restored here.
                activity.viewModel.applyFilter(null)
            }
            else -> {
                val viewModel = activity.viewModel
                viewModel.getCollageItemOrDefault()?.let { current ->
                    viewModel.updateCollageItem(current.copy(filterState = null))
                }
            }
        }
    }

    override fun onAdjustItemChanged(item: AdjustItem) = Unit

    override fun onAdjustItemsChanged(items: MutableList<AdjustItem>) = Unit

    override fun onAdjustCommitted(item: AdjustItem) {
        when (menuType) {
            0 -> {
                // Type 0 reads the values from the adjust sub-menu, so the binding's adjustSubMenu
                // must be a CollageAdjustSubMenuView or the cast throws ClassCastException.
                val adjustMenuView = (activity.binding.adjustSubMenu as CollageAdjustSubMenuView).adjustMenuView
                val adjustState = adjustMenuView.adjustState
                // toMap builds a new map, so later slider moves in the menu do not change the
                // state that is committed here.
                val newValues = adjustState.adjustValues.toMap()
                val quickAdjustState = AdjustState(adjustState.selectedAdjustId, newValues)
                val viewModel = activity.viewModel
                viewModel.getCollageItemOrDefault()?.let { current ->
                    viewModel.updateCollageItem(current.copy(adjustState = quickAdjustState))
                }
            }
            else -> {
                // Other types read from the main menu's adjust panel and apply the values to the
                // whole collage rather than to one cell.
                val adjustMenu = (activity.binding.mainMenu as MineBexMainMenuView).adjustMenu
                val adjustState = adjustMenu.adjustState
                val newValues = adjustState.adjustValues.toMap()
                val quickAdjustState = AdjustState(adjustState.selectedAdjustId, newValues)
                val viewModel = activity.viewModel
                // A global adjustment replaces the per-item filters and adjustments
                val updatedItems = viewModel.uiState.value.transforms.map { collageItem ->
                    collageItem.copy(filterState = null, adjustState = null)
                }
                // uiState is a MutableStateFlow; update swaps in the new global adjustment and the
                // cleared cells in one step, and refreshTemplateState then runs on the updated
                // state.
                viewModel.uiState.update { current ->
                    current.copy(
                        adjustState = quickAdjustState,
                        transforms = updatedItems
                    )
                }
                viewModel.refreshTemplateState()
            }
        }
    }

    fun onFilterQueryChanged(query: String?) {
        // A null query removes the background by setting NoBackground and refreshes the template;
        // any other string is passed to setBackgroundColor as the colour.
        if (query == null) {
            val viewModel = activity.viewModel
            viewModel.uiState.update { current ->
                current.copy(background = NoBackground)
            }
            viewModel.refreshTemplateState()
        } else {
            activity.viewModel.setBackgroundColor(query)
        }
    }

    /** Layout menu actions: a retry loads the templates again. */
    override fun onAction(action: MineBexMenuAction) {
        when (action) {
            MineBexMenuAction.RETRY_LOAD_TEMPLATE -> activity.viewModel.retryLoadTemplates()
        }
    }

    override fun onBackClicked() {
        // finish only schedules the end of the activity, so the analytics event after it is still
        // logged.
        activity.finish()
        AnalyticsHolder.get().logEvent("COLLAGE_CLICK_BACK", Bundle())
    }

    /** A background picture (menu type 4): a Pro picture without Pro opens the plan screen instead. */
    override fun onBackgroundImageSelected(image: ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape) {
        // requiredPro is nullable, so only an explicit true gates the picture; null counts as
        // free.
        if (image.requiredPro == true && !AppPreferences.isBillingSupported()) {
            activity.startActivity(PremiumPlanActivity.createIntent(activity, "select_background"))
        } else {
            activity.viewModel.setBackgroundImage(image)
        }
    }

    override fun onCancelClick() {
        when (menuType) {
            1 -> {
                // Type 1 hides the adjust sub-menu's bar and other types hide the filter
                // sub-menu's bar; the cast must match the binding or it throws.
                val bottomBarHelper = (activity.binding.adjustSubMenu as CollageAdjustSubMenuView).bottomBarHelper
                bottomBarHelper.hide(null, false)
                val viewModel = activity.viewModel
                // Restoring history.current() itself, not an undo step, discards whatever changed
                // since the last recorded entry; the undo and redo buttons are then refreshed.
                viewModel.restoreUndoState(viewModel.history.current())
                viewModel.refreshUndoRedoFlags()
            }
            else -> {
                val bottomBarHelper = (activity.binding.filterSubMenu as CollageFilterSubMenuView).bottomBarHelper
                bottomBarHelper.hide(null, false)
                val viewModel = activity.viewModel
                viewModel.restoreUndoState(viewModel.history.current())
                viewModel.refreshUndoRedoFlags()
            }
        }
    }

    override fun onEmpty() = Unit

    override fun onUndoClicked() {
        val viewModel = activity.viewModel
        // canUndo guards undo, so an empty history is a no-op. The click event is logged whether
        // or not anything was undone.
        if (viewModel.history.canUndo()) {
            viewModel.restoreUndoState(viewModel.history.undo())
            viewModel.refreshUndoRedoFlags()
        }
        AnalyticsHolder.get().logEvent("COLLAGE_CLICK_UNDO", Bundle())
    }

    override fun onSaveClicked() {
        AnalyticsHolder.get().logEvent("COLLAGE_CLICK_SAVE", Bundle())
        // When isBillingSupported is true, saving starts at once through activity.loadData and no
        // dialog is shown.
        if (AppPreferences.isBillingSupported()) {
            activity.loadData()
            return
        }
        // Pro templates ask for an upgrade before saving
        if (activity.viewModel.uiState.value.selectedTemplate?.requiredPro == true
            && !AppPreferences.isBillingSupported()
        ) {
            // The dialog's choices come back as a fragment result under "pro_preset_dialog". The
            // listener is therefore registered on the activity's fragment manager, tied to the
            // activity's lifecycle, before the dialog is shown.
            val fragmentManager = activity.supportFragmentManager
            val dialogTitle = activity.getString(2132018663)
            val onProClicked = PremiumDialogCallback(activity, 1)
            val onDismiss = PremiumDialogCallback(activity, 2)
            fragmentManager.setFragmentResultListener(
                "pro_preset_dialog",
                activity,
                DialogResultListener(10, onProClicked, onDismiss)
            )
            val dialog = ProPresetDialog()
            val arguments = Bundle()
            // The dialog reads its title from the arguments bundle under the key "title".
            arguments.putString("title", dialogTitle)
            dialog.arguments = arguments
            dialog.show(fragmentManager, "pro_preset_dialog")
            return
        }
        // A template without requiredPro true, or no template at all, goes to the download/enhance
        // dialog. The callback is set directly on the dialog instance before show.
        val fragmentManager = activity.supportFragmentManager
        val callback = EnhanceDownloadCallback(activity, 1)
        val dialog = DownloadEnhanceImageDialog()
        dialog.arguments = com.bumptech.glide.c_2.j("BUNDLE_SERVICE" to "remove_background")
        dialog.callback = callback
        dialog.show(fragmentManager, "DownloadEnhanceImageFragment")
    }

    override fun onActionClicked() {
        when (menuType) {
            1 -> {
                // Unlike onCancelClick, confirming keeps the edits: the bar is hidden and the
                // template state refreshed, with no history restore.
                val bottomBarHelper = (activity.binding.adjustSubMenu as CollageAdjustSubMenuView).bottomBarHelper
                bottomBarHelper.hide(null, false)
                activity.viewModel.refreshTemplateState()
            }
            else -> {
                val bottomBarHelper = (activity.binding.filterSubMenu as CollageFilterSubMenuView).bottomBarHelper
                bottomBarHelper.hide(null, false)
                activity.viewModel.refreshTemplateState()
            }
        }
    }

    override fun isEnabled(): Boolean = false

    override fun onRedoClicked() {
        val viewModel = activity.viewModel
        // canRedo guards redo the same way, and the event is logged even when there is nothing to
        // redo.
        if (viewModel.history.canRedo()) {
            viewModel.restoreUndoState(viewModel.history.redo())
            viewModel.refreshUndoRedoFlags()
        }
        AnalyticsHolder.get().logEvent("COLLAGE_CLICK_REDO", Bundle())
    }

    /** Cell sub-menu (menu type 7), cancel: back to the current history entry, cell deselected. */
    override fun onItemCancel() {
        val viewModel = activity.viewModel
        // Restoring history.current() drops the cell's unapplied edits before the selection is
        // cleared.
        viewModel.restoreUndoState(viewModel.history.current())
        viewModel.refreshUndoRedoFlags()
        deselectItem()
    }

    /** Cell sub-menu, apply: the cell's edits are recorded in the history, cell deselected. */
    override fun onItemApply() {
        // deselectItem runs first, so refreshTemplateState sees a state with no selected cell.
        deselectItem()
        activity.viewModel.refreshTemplateState()
    }

    /** Cell sub-menu, swap: a picture picked from the gallery replaces the cell's picture. */
    override fun onItemSwap() {
        activity.pickOneLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
    }

    /** Cell sub-menu, scale: the cell's picture is mirrored (or mirrored back). */
    override fun onItemScale() {
        val viewModel = activity.viewModel
        // Toggling isMirrorApplied means a second tap reverses the first. Nothing happens when no
        // cell is returned.
        viewModel.getCollageItemOrDefault()?.let { current ->
            viewModel.updateCollageItem(current.copy(isMirrorApplied = !current.isMirrorApplied))
        }
    }

    /** Cell sub-menu, delete: the cell's own edits are dropped, its original picture comes back. */
    override fun onItemDelete() {
        val viewModel = activity.viewModel
        // A new CollageItemTransform built with only the id leaves every other field at its
        // default, so filter, adjustment, mirror and rotation are dropped together.
        viewModel.getCollageItemOrDefault()?.let { current ->
            viewModel.updateCollageItem(CollageItemTransform(collageItemId = current.collageItemId))
        }
    }

    /** Cell sub-menu, zoom: the cell's picture turns a quarter turn clockwise. */
    override fun onItemZoom() {
        val viewModel = activity.viewModel
        // Adding 90 modulo 360 cycles the angle 0, 90, 180, 270 and back: 270 becomes (270 + 90) %
        // 360 = 0.
        viewModel.getCollageItemOrDefault()?.let { current ->
            viewModel.updateCollageItem(current.copy(rotationDegree = (current.rotationDegree + 90) % 360))
        }
    }

    /** Cell sub-menu, colour: the filter sub-menu (which filters the selected cell) slides in. */
    override fun onItemColor() {
        (activity.binding.filterSubMenu as CollageFilterSubMenuView).bottomBarHelper.show {}
    }

    private fun deselectItem() {
        // The selection is cleared in both the state and the canvas view, so the two cannot
        // disagree about which cell is selected.
        activity.viewModel.uiState.update { it.copy(selectedCollageItem = null) }
        activity.binding.canvasView.clearSelection()
    }
}

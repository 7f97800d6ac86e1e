/*
 * Routes the editor screen's callbacks (top bar, menus, assistant, stickers, adjust and rating)
 * into MainEditorActivity and its editorViewModel, so one instance serves as the listener for many
 * interfaces. Most handlers read the current uiState value, derive a new state, pass it to a view
 * model call such as toolGroupState or selectLut, and then log a PREVIEW_CLICK_* analytics event.
 * Undo goes through editorViewModel.undo(), but redo works directly on the history stacks and
 * state flows, so it must keep the stacks, uiState, editorMode and aiEffectState consistent
 * itself. As a function value it is also the cancel action of the template-confirm dialog.
 */
package app.editor

import ixvelio.app.remove.screen.editor.addtext.EditorTextStyle
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsProvider
import app.core.NoEffect
import app.dialogs.showDefaultConfirmDialog
import app.model2.SnapService
import app.preferences.AppPreferences
import app.rating.EnhanceDownloadFragment
import app.rating.RatingCallbacks
import app.rating.ServiceDialogFragment
import model.ToolGroup
import app.remove.bindings.TopAppBarCallbacks
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.adjustment.AdjustItem
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuListener
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import ixvelio.app.remove.screen.editor.assistant.view.AssistantViewListener
import ixvelio.app.remove.screen.editor.customview.AiEffectTarget
import ixvelio.app.remove.screen.editor.customview.EditorFilterMenuState
import ixvelio.app.remove.screen.editor.customview.EditorMenuCallback
import ixvelio.app.remove.screen.editor.customview.StickerSelectionCallback

class EditorActionHandler(
    val activity: MainEditorActivity
) : EditorMenuCallback, AiEffectTarget, StickerSelectionCallback, AdjustMenuListener,
    AssistantViewListener, TopAppBarCallbacks, RatingCallbacks, () -> Unit {

    /** The cancel of the template-confirm dialog: the template is not applied, so its preview goes. */
    override fun invoke() {
        activity.viewModel.uiState.update { it.copy(previewTemplate = null) }
    }

    override fun onBack() {
        activity.onBackPressed()
        AnalyticsProvider.get().logEvent("PREVIEW_CLICK_BACK", Bundle())
    }

    override fun onUndo() {
        activity.editorViewModel.undo()
        AnalyticsProvider.get().logEvent("PREVIEW_CLICK_UNDO", Bundle())
    }

    override fun onRedo() {
        val viewModel = activity.editorViewModel
        val history = viewModel.history
        // The popped entry is pushed onto the undo stack only once it is known to exist, so a later
        // undo steps back over this same entry.
        val entry = history.redoStack.pop() ?: return
        history.undoStack.push(entry)
        // Restores only the editor fields captured in the entry; uiState fields not listed here
        // keep their current values.
        viewModel.uiState.update {
            it.copy(
                inputUri = entry.inputUri,
                canvasState = entry.canvasState,
                lutSelection = entry.lutSelection,
                adjustState = entry.adjustState,
                filterMenuState = entry.filterMenuState
            )
        }
        viewModel.editorMode.update { entry.editorMode }
        val aiEffect = entry.aiEffect
        // An entry without an AI effect clears the selected style and sets the result to NoEffect,
        // so an effect from the state before the redo does not stay on screen.
        if (aiEffect != null) {
            viewModel.aiEffectState.update {
                it.copy(
                    inputUri = aiEffect.inputUri,
                    selectedStyle = aiEffect.selectedStyle,
                    aiEffectResult = aiEffect.aiEffectResult
                )
            }
        } else {
            viewModel.aiEffectState.update { it.copy(selectedStyle = null, aiEffectResult = NoEffect) }
        }
        // Runs after the pop and the push, so it sees both stacks in their new form.
        viewModel.updateHistoryButtons()
        // Objects are restored before the preview refresh, so the refresh runs after the restored
        // objects are in place.
        viewModel.restoreObjects(entry.objects)
        viewModel.refreshPreview()
        AnalyticsProvider.get().logEvent("PREVIEW_CLICK_REDO", Bundle())
    }

    override fun onSave() {
        val editorActivity = activity
        // A used pro preset blocks saving: the pro dialog shows and the method returns before the
        // save event is logged. The == true check treats a null value as not used.
        if (editorActivity.editorViewModel.proPresetUsage.isUsed.value == true) {
            MainEditorActivity.showProPresetDialog(editorActivity)
            return
        }
        // With billing supported the templates load; otherwise the download fragment opens
        // directly, given the current tool name under BUNDLE_SERVICE and a SaveCallback as its
        // listener.
        if (AppPreferences.isBillingSupported()) {
            editorActivity.loadTemplates()
        } else {
            val fragmentManager = editorActivity.supportFragmentManager
            val serviceKey = editorActivity.editorViewModel.uiState.value.toolName.orEmpty()
            val callback = SaveCallback(editorActivity, 0)
            val fragment = EnhanceDownloadFragment().apply {
                arguments = bundleOf("BUNDLE_SERVICE" to serviceKey)
            }
            fragment.listener = callback
            fragment.show(fragmentManager, "DownloadEnhanceImageFragment")
        }
        AnalyticsProvider.get().logEvent("PREVIEW_CLICK_SAVE", Bundle())
    }

    override fun getLabel(): String {
        return activity.getString(R.string.tool_name_remover)
    }

    /**
     * Returns true once the dialog is shown; only the positive button finishes the activity, and
     * the negative one does nothing further.
     */
    override fun showExitConfirm(): Boolean {
        val act = activity
        act.showDefaultConfirmDialog(
            title = act.getString(R.string.are_you_sure_exit_edit_session),
            message = act.getString(R.string.editor_proposal_change_background),
            positiveButtonText = act.getString(R.string.action_exit),
            positiveAction = { act.finish() },
            negativeAction = {}
        )
        return true
    }

    fun openService(service: SnapService) {
        val viewModel = activity.editorViewModel
        val serviceName = service.service
        // Services that need the service dialog get it with the service name and a photo media
        // type; the rest go straight to the activity. The tool event is logged in both cases.
        val isBilling = viewModel.requiresServiceDialog(serviceName)
        if (isBilling) {
            val fm = activity.supportFragmentManager
            val dialog = ServiceDialogFragment()
            dialog.arguments = bundleOf("service" to serviceName, "media_type" to "photo")
            dialog.show(fm, null)
        } else {
            activity.handleServiceSelected(serviceName)
        }
        val bundle = bundleOf("tool_name" to serviceName)
        AnalyticsProvider.get().logEvent("PREVIEW_CLICK_TOOL", bundle)
    }

    /**
     * The items list is not read; the job runs in lifecycleScope, so it is cancelled when the
     * activity's lifecycle ends.
     */
    override fun onItemsSelected(items: List<Any>) {
        activity.lifecycleScope.launch {
            activity.applyLutFilterCoroutine()
        }
    }

    override fun onAdjustItemSelected(item: AdjustItem) {
    }

    /**
     * Works from the adjust menu's current state rather than from item; toMap copies the values,
     * so the stored AdjustState is independent of the menu's own map.
     */
    override fun applyAdjustment(item: AdjustItem) {
        val adjustState = activity.binding.editorMenuView.menuAdjust.getAdjustState()
        val newState = AdjustState(adjustState.selectedAdjustId, adjustState.adjustValues.toMap())
        val viewModel = activity.editorViewModel
        viewModel.toolGroupState(
            inputUri = viewModel.uiState.value.inputUri,
            toolName = "adjust",
            advance = false,
            adjustState = newState
        )
    }

    /** A suggestion of the assistant panel was tapped: the editor selects that group of tools. */
    override fun onToolGroupClick(toolGroup: ToolGroup) {
        activity.editorViewModel.onToolGroupSelected(toolGroup)
    }

    override fun dismissDialog(dialog: Dialog?) {
        dialog?.dismiss()
    }

    fun addStickers(item: EditorFilterMenuState) {
        val viewModel = activity.editorViewModel
        val state = viewModel.uiState.value
        // With no active tool the change is recorded under "stickers"; the current adjust state is
        // passed on unchanged next to the new filter menu state.
        val service = state.toolName ?: "stickers"
        viewModel.toolGroupState(state.inputUri, service, advance = false, adjustState = state.adjustState, filterMenuState = item)
    }

    /** The text tab's add button: the text input opens for a new text layer (empty, default style). */
    fun onAddText() {
        activity.openTextInput("", EditorTextStyle(), 0)
    }

    fun applyLut(item: LUTItem?) {
        val viewModel = activity.editorViewModel
        val existing = viewModel.uiState.value.lutSelection
        // Tapping the LUT that is already selected toggles its intensity panel: it shows only when
        // the LUT can be adjusted and the panel is not VISIBLE (0). For example, a visible panel
        // gives false and is hidden. Any other choice, including null, is selected at intensity
        // 100 and the panel is hidden.
        if (item != null && item == existing?.lut) {
            val shouldShowAdjust = item.canAdjust() && activity.binding.lutIntensityLayout.visibility != 0
            activity.showLutIntensity(shouldShowAdjust)
        } else {
            viewModel.selectLut(item, 100f)
            activity.showLutIntensity(false)
        }
    }
}

/*
 * Maps an integer action id to one editor operation on a MainEditorActivity, so one function class
 * can serve as many zero-argument callbacks. Each call branches on the id fixed at construction.
 * Most branches change the view model's history stacks, ui state or AI effect state, sometimes
 * followed by commitState, and return Unit. Id 5 instead returns a new PickerRouter, and any id
 * outside 0 to 8 falls through to loading templates.
 */
package app.editor

import androidx.lifecycle.viewModelScope
import app.billing.DefaultAiEffect
import app.billing.InProgressResult
import Te.PickerRouter
import app.premium.PremiumPlanLauncher
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.screen.editor.MainEditorActivity

/**
 * The activity and id are fixed per instance, so invoking the same instance again repeats the same
 * action.
 */
class EditorActionFunction(
    val activity: MainEditorActivity,
    val actionId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (actionId) {
            0 -> {
                activity.startActivity(PremiumPlanLauncher.newIntent(activity, "select_filter", null, 12))
                return Unit
            }

            1 -> {
                val vm = activity.viewModel
                val history = vm.history
                // With history present this undoes. With an empty undo stack on the ai_effect tab,
                // it clears the applied style and resets the result to DefaultAiEffect, so the AI
                // effect is still reverted when there is nothing to undo.
                if (history.undoStack.isNotEmpty()) {
                    vm.undo()
                } else {
                    if ((vm.uiState.value).tabKey == "ai_effect") {
                        vm.aiEffectState.update {
                            it.copy(
                                appliedStyle = null,
                                aiEffectResult = DefaultAiEffect
                            )
                        }
                    }
                }
                // The isNotEmpty check guards the pop, and at most the single top redo entry is
                // discarded.
                if (history.redoStack.isNotEmpty()) history.redoStack.pop()
                // commitState runs in both branches, after the stacks have been adjusted.
                vm.commitState()
                return Unit
            }

            2 -> {
                activity.viewModel.panelState.update { null }
                return Unit
            }

            3 -> {
                activity.openLayerEditor()
                return Unit
            }

            4 -> {
                val vm = activity.viewModel
                // A task id exists only while the result is an InProgressResult; any other result
                // gives null, and no save is launched.
                val taskId =
                    (vm.aiEffectHolder.value.aiEffectResult as? InProgressResult)?.taskId
                if (taskId != null) {
                    vm.viewModelScope.launch(block = SaveItemTask(vm, taskId, null))
                }
                // The pending job is cancelled and the result reset whether or not a task id was
                // found.
                vm.pendingJob?.cancel(null)
                vm.aiEffectState.update {
                    it.copy(aiEffectResult = DefaultAiEffect)
                }
                return Unit
            }

            5 -> {
                // Unlike the other ids, this returns a value: a PickerRouter built with true, for
                // the caller to use.
                return PickerRouter(
                    activity,
                    activity.viewModel,
                    true,
                    activity.layerEditorLauncher
                )
            }

            6 -> {
                activity.finish()
                return Unit
            }

            7 -> {
                val vm_1 = activity.viewModel
                val history_1 = vm_1.history
                var newTop: app.editor.EditorState? = null
                // drop the template steps on top of the undo stack
                while (true) {
                    val last = history_1.undoStack.lastOrNull()
                    // The loop stops at the first entry without a template, or when the stack runs
                    // empty. Example: with A, B(template), C(template) from bottom to top, C and B
                    // are popped and A becomes newTop, so the ui takes A's uri and a null
                    // template.
                    if (last == null || last.appliedTemplate == null) {
                        newTop = last; break
                    }
                    history_1.undoStack.pop()
                }
                // An emptied stack leaves newTop null, so the default uri is used and the applied
                // template is cleared.
                val targetUri = (newTop?.uri) ?: vm_1.getDefaultUri()
                vm_1.uiState.update { it.copy(uri = targetUri, appliedTemplate = newTop?.appliedTemplate) }
                vm_1.commitState()
                return Unit
            }

            8 -> {
                val vm_2 = activity.viewModel
                // Both stacks are emptied before the ui reset, so no undo or redo entries remain
                // afterwards.
                with(vm_2.history) { undoStack.clear(); redoStack.clear() }
                vm_2.uiState.update {
                    it.copy(
                        uri = vm_2.getDefaultUri(),
                        appliedTemplate = null
                    )
                }
                vm_2.commitState()
                return Unit
            }

            else -> {
                // Reached for 9 and any other id not matched above.
                activity.loadTemplates()
                return Unit
            }
        }
    }
}

/*
 * Routes layer-editor UI events to LayerEditorActivity. One callback class is built with an
 * integer kind and passed wherever a one-argument lambda is expected. Its invoke casts the
 * argument to the type that kind expects and calls into the activity. Most kinds simply forward a
 * select, remove, export, back or click. The rest handle resetting the save popup flag, replacing
 * the background while cancelling any earlier job, the premium gate, and undo/redo against the
 * view model's shared undo manager, which moves an entry between its stacks, replays it on the
 * preview and layer list, then refreshes the buttons.
 */
package app.editor.callbacks

import ixvelio.app.remove.melvovan.screen.backgroundgeneration.openBackgroundGeneration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.core.CodedException
import app.editor.listeners2.LayerMenuItem
import app.editor.undo.LayerType
import app.editor.undo.LayerUndoState
import app.editor.undo.ResizeUndoState
import app.passport.ui.PremiumPlanNavigator
import app.preferences.AppPreferences
import app.remove.premium.BaseActivity
import com.bytedance.adsdk.ugeno.layout.support.constants.CaHu
import export.ExportHolder
import n8.a_2
import oc.G_2
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.UndoRedoLayerState
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity
import util.LazyFactory

/**
 * Implements the function type (Any?) -> Any, so each instance can stand in for a lambda; kind is
 * fixed at construction and picks the branch in invoke, and activity is the only state the
 * branches touch.
 */
class LayerEditorCallback(
    val activity: LayerEditorActivity,
    val kind: Int
) : (Any?) -> Any {
    /**
     * Every path returns Unit; the argument is cast to the type that the current kind expects, so
     * passing the wrong type to an instance throws ClassCastException before any work is done.
     */
    override fun invoke(item: Any?): Any {
        // Kinds 0 through 15 each have a branch, and any other value falls through to the Boolean
        // premium handler at the end.
        when (kind) {
            0 -> {
                // Nothing happens unless the model asks for the popup, so a model with
                // shouldShowSaveImagePopup false leaves the dialog closed and the state untouched.
                val uiModel = item as SaveGalleryUiModel
                if (uiModel.shouldShowSaveImagePopup) {
                    // Both handlers are created before the dialog is shown and captured by the two
                    // lambdas, so the dialog's result callback and its second action call back
                    // into the activity through them.
                    val eventHandler = LayerEditorEventHandler(
                        activity,
                        10
                    )
                    val actionHandler = LayerEditorActionHandler(
                        activity,
                        6
                    )
                    activity.showSaveImageDialog(
                        uiModel.saveImageResult,
                        { result, tool -> eventHandler(result, tool) },
                        { actionHandler() }
                    )
                    // After the dialog is shown, the popup flag is cleared so the same model
                    // cannot open the dialog again, while the saveImageResult already held is
                    // carried over unchanged.
                    val saveState =
                        activity.viewModel2.template
                    // retry until the state flow accepts the cleared popup flag
                    do {
                        // The current value is re-read on every pass, so if another writer
                        // replaced the model between the read and compareAndSet, the new model's
                        // result is the one copied forward.
                        val current =
                            saveState.value as SaveGalleryUiModel
                        val saveImageResult = current.saveImageResult
                        // compareAndSet succeeds only when the stored value still equals the one
                        // just read; on failure the loop starts over rather than overwriting a
                        // newer state.
                        if (saveState.compareAndSet(
                                current,
                                SaveGalleryUiModel(saveImageResult, false)
                            )
                        ) break
                    } while (true)
                }
            }

            1 -> {
                val item = item as LayerMenuItem
                // The second argument is true here, while undo and redo pass false to
                // removeLayer2.
                activity.removeLayer2(item, true)
            }

            2 -> {
                val it = item as View
                // The clicked view itself is ignored; any click here behaves like the system back
                // action.
                activity.onBackPressed()
            }

            3 -> {
                val item = item as LayerMenuItem
                // Kinds 3, 5, 8 and 12 all select the clicked layer by id with the flag false,
                // unlike undo and redo, which pass true.
                activity.selectLayer(item.layerId, false)
            }

            4 -> {
                val holder = item as ExportHolder
                // The export holder is handed to the activity as is; this branch does no checking
                // of its own.
                activity.onExport(holder)
            }

            5 -> {
                val item = item as LayerMenuItem
                activity.selectLayer(item.layerId, false)
            }

            6 -> {
                val item = item as EditorMenuBackgroundItem
                // Rebuilds the background item with its transform recalculated by
                // scaleToAspectRatio from the preview's current background transform, then commits
                // it together with the chosen menu item, both flags true.
                activity.commitLayerChange(
                    activity.layerItemController.backgroundItem
                        .copy(
                            transformInfo = activity.scaleToAspectRatio(
                                activity.layerPreview.backgroundTransformInfo
                            )
                        ),
                    item,
                    true,
                    true
                )
            }

            7 -> {
                val menuItem = item as EditorMenuBackgroundItem
                // A null, empty or whitespace-only style id means no style was chosen, so the
                // background generation screen opens instead and the branch returns early without
                // touching pendingJob.
                if (menuItem.generationStyleId.isNullOrBlank()) return Unit.also { activity.openBackgroundGeneration() }
                // Any replacement still running is cancelled first, so only the job stored in
                // pendingJob can finish and apply its background.
                activity.pendingJob?.cancel(null)
                // The new job is started in the activity's lifecycleScope and stored, so the next
                // tap on kind 7 can cancel it.
                activity.pendingJob = G_2.y(
                    activity.lifecycleScope,
                    null,
                    null,
                    BackgroundImageReplacer(
                        activity,
                        menuItem,
                        null
                    ),
                    3
                )
            }

            8 -> {
                val item = item as LayerMenuItem
                activity.selectLayer(item.layerId, false)
            }

            9 -> {
                // Here the item is a raw layer id rather than a menu item.
                val item = item as Int
                val layerItem = activity.findLayerById(item)
                // When no layer has that id, findLayerById gives null and the branch does nothing.
                if (layerItem != null) activity.removeLayer2(
                    layerItem,
                    true
                )
            }

            10 -> {
                val it = item as View
                // The view's id is used as the layer id; only a text layer opens the text editor,
                // and any other layer type, or no match, is ignored.
                val editorMenuItem = activity.findLayerById(it.id)
                if (editorMenuItem is EditorMenuTextItem) {
                    LayerEditorActivity.showTextEditorDefaults(activity, editorMenuItem, 2)
                }
            }

            11 -> {
                val item = item as LayerMenuItem
                // the trailing number flags which arguments keep their defaults
                LayerEditorActivity.updateLayerProperties(
                    activity,
                    item.layerId,
                    null,
                    null,
                    null,
                    null,
                    item.transformInfo,
                    null,
                    LayerType.TRANSFORM,
                    null,
                    null,
                    862
                )
            }

            12 -> {
                val item = item as LayerMenuItem
                activity.selectLayer(item.layerId, false)
            }

            13 -> {
                val it = item as View
                val bundle = Bundle()
                // Logs the undo click with an empty Bundle before the undo itself runs.
                a_2.a().a.zzy("SNAP_BG_TEMPLATE_EDITOR_CLICK_UNDO", bundle)
                val editorUndoRedoManager = activity.viewModel2.undoRedo
                // The current state is read before the top of the undo stack is moved, so the
                // entry replayed below is the one current() gave at that moment.
                val editorMenuItem2 =
                    editorUndoRedoManager.current() as UndoRedoLayerState?
                if (!editorUndoRedoManager.undoStack.isEmpty()) {
                    editorUndoRedoManager.redoStack
                        .add(editorUndoRedoManager.undoStack.pop())
                }
                editorUndoRedoManager.redoStack.peek()
                // A null current state skips the replay and also the button refresh at the end of
                // this branch.
                if (editorMenuItem2 != null) {
                    var editorResizeUndoState: ResizeUndoState
                    val editorFilterUndoState: LayerUndoState
                    if (editorMenuItem2 is ResizeUndoState) {
                        editorResizeUndoState = editorMenuItem2
                        // undoing a resize swaps the ratios and toggles the fit mode
                        activity.applyResize(
                            ResizeActivity.ResizeResult(
                                editorResizeUndoState.result.originalRatio,
                                editorResizeUndoState.result.ratio,
                                if (editorResizeUndoState.result.mode == CaHu.qFHWlCC) "FIT" else CaHu.qFHWlCC
                            )
                        )
                    } else {
                        // Only resize and layer states are handled; any other UndoRedoLayerState
                        // throws CodedException, and the button refresh does not run.
                        if (editorMenuItem2 !is LayerUndoState) {
                            throw CodedException(
                                false,
                                5
                            )
                        }
                        editorFilterUndoState = editorMenuItem2
                        val editorMenuItem3 = editorFilterUndoState.layer
                        // The ordinal of the recorded state picks the inverse step, and a null
                        // state throws on the !! before any branch runs. Ordinal 0 removes the
                        // layer and ordinal 1 puts it back; redo maps the same two ordinals the
                        // other way round.
                        when (editorFilterUndoState.state!!.ordinal) {
                            0 -> activity.removeLayer2(editorMenuItem3, false)
                            1 -> {
                                // Re-adding takes three places kept in step: the preview, the
                                // layer list at the recorded index, then syncLayerOrder so the
                                // activity's order matches the list before the layer is selected.
                                activity.layerPreview.addLayer(editorMenuItem3)
                                activity.binding.layerList.insertLayer(
                                    editorMenuItem3,
                                    editorFilterUndoState.index
                                )
                                activity.syncLayerOrder()
                                activity.selectLayer(editorMenuItem3.layerId, true)
                            }

                            // Ordinals 2 to 9 restore values from previousLayer; when it is null
                            // the branch does nothing, but the buttons are still refreshed.
                            2 -> if (editorFilterUndoState.previousLayer != null) LayerEditorActivity.applyLayerUpdateDefaults(
                                activity,
                                null,
                                editorFilterUndoState.previousLayer!!,
                                false,
                                9
                            )

                            // Only the transform is put back, straight on the preview, without
                            // going through updateLayerProperties.
                            3 -> if (editorFilterUndoState.previousLayer != null) activity.layerPreview.updateTransform(
                                editorFilterUndoState.previousLayer!!.layerId,
                                editorFilterUndoState.previousLayer!!.transformInfo
                            )

                            // Restores the visibility flag only; the other property arguments stay
                            // null and the trailing number differs for each property restored.
                            4 -> if (editorFilterUndoState.previousLayer != null) LayerEditorActivity.updateLayerProperties(
                                activity,
                                editorFilterUndoState.previousLayer!!.layerId,
                                null,
                                editorFilterUndoState.previousLayer!!.isShow,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                1018
                            )

                            5 -> if (editorFilterUndoState.previousLayer != null) {
                                LayerEditorActivity.updateLayerProperties(
                                    activity,
                                    editorFilterUndoState.previousLayer!!.layerId,
                                    editorFilterUndoState.previousLayer!!.isLocked,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    1020
                                )
                                // After restoring the lock flag the layer is selected with the
                                // flag true, as the shadow, outline and adjust branches also do.
                                activity.selectLayer(editorFilterUndoState.previousLayer!!.layerId, true)
                            }

                            6 -> if (editorFilterUndoState.previousLayer != null) {
                                LayerEditorActivity.updateLayerProperties(
                                    activity,
                                    editorFilterUndoState.previousLayer!!.layerId,
                                    null,
                                    null,
                                    editorFilterUndoState.previousLayer!!.shadow,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    1014
                                )
                                activity.selectLayer(editorFilterUndoState.previousLayer!!.layerId, true)
                            }

                            7 -> if (editorFilterUndoState.previousLayer != null) {
                                LayerEditorActivity.updateLayerProperties(
                                    activity,
                                    editorFilterUndoState.previousLayer!!.layerId,
                                    null,
                                    null,
                                    null,
                                    editorFilterUndoState.previousLayer!!.outline,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    1006
                                )
                                activity.selectLayer(editorFilterUndoState.previousLayer!!.layerId, true)
                            }

                            8 -> if (editorFilterUndoState.previousLayer != null) {
                                LayerEditorActivity.updateLayerProperties(
                                    activity,
                                    editorFilterUndoState.previousLayer!!.layerId,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    editorFilterUndoState.previousLayer!!.adjusts,
                                    null,
                                    null,
                                    null,
                                    958
                                )
                                activity.selectLayer(editorFilterUndoState.previousLayer!!.layerId, true)
                            }

                            // The auto-light values are read only when previousLayer is an
                            // EditorMenuImageItem; otherwise the flag passed through
                            // LazyFactory.orFalse is null and the uri is null.
                            9 -> if (editorFilterUndoState.previousLayer != null) LayerEditorActivity.showImageMenuDefaults(
                                activity,
                                editorFilterUndoState.previousLayer!!.layerId,
                                LazyFactory.orFalse(if (editorFilterUndoState.previousLayer is EditorMenuImageItem) (editorFilterUndoState.previousLayer as EditorMenuImageItem).isAutoLightOn else null),
                                if (editorFilterUndoState.previousLayer is EditorMenuImageItem) (editorFilterUndoState.previousLayer as EditorMenuImageItem).autoLightUri else null,
                                null,
                                8
                            )

                            else -> throw CodedException(
                                false,
                                5
                            )
                        }
                    }
                    // Runs once a non-null state has been replayed, so the undo and redo buttons
                    // reflect the stacks as they are after the move.
                    activity.updateUndoRedoButtons()
                }
            }

            14 -> {
                val it = item as View
                val bundle = Bundle()
                // Logs the redo click with an empty Bundle, as the undo branch does.
                a_2.a().a.zzy("SNAP_BG_TEMPLATE_EDITOR_CLICK_REDO", bundle)
                val editorUndoRedoManager = activity.viewModel2.undoRedo
                // Redo moves in the opposite direction: the top of the redo stack goes back onto
                // the undo stack.
                if (!editorUndoRedoManager.redoStack.isEmpty()) {
                    editorUndoRedoManager.undoStack
                        .add(editorUndoRedoManager.redoStack.pop())
                }
                editorUndoRedoManager.undoStack.peek()
                // Unlike undo, current() is read after the move, so the entry replayed is whatever
                // the manager reports once the stacks have changed.
                val editorMenuItem5 =
                    editorUndoRedoManager.current() as UndoRedoLayerState?
                if (editorMenuItem5 != null) {
                    val editorFilterUndoState: LayerUndoState
                    val editorResizeUndoState: ResizeUndoState
                    if (editorMenuItem5 is ResizeUndoState) {
                        editorResizeUndoState = editorMenuItem5
                        // Reapplies the stored resize result as it was recorded, with no swap of
                        // ratios and no mode toggle.
                        activity.applyResize(editorResizeUndoState.result)
                    } else {
                        if (editorMenuItem5 !is LayerUndoState) {
                            throw CodedException(
                                false,
                                5
                            )
                        }
                        editorFilterUndoState = editorMenuItem5
                        val editorMenuItem6 = editorFilterUndoState.layer
                        // Redo replays each state forward from layer, the value after the change,
                        // where undo used previousLayer.
                        when (editorFilterUndoState.state!!.ordinal) {
                            0 -> {
                                // Ordinal 0 re-adds the layer in the same order undo uses for
                                // ordinal 1: preview, list at the recorded index, syncLayerOrder,
                                // then select.
                                activity.layerPreview.addLayer(editorMenuItem6)
                                activity.binding.layerList.insertLayer(
                                    editorMenuItem6,
                                    editorFilterUndoState.index
                                )
                                activity.syncLayerOrder()
                                activity.selectLayer(editorMenuItem6.layerId, true)
                            }

                            1 -> activity.removeLayer2(editorMenuItem6, false)
                            // Applies the whole stored layer, whereas ordinals 4 to 8 set one
                            // property each.
                            2 -> LayerEditorActivity.applyLayerUpdateDefaults(
                                activity,
                                null,
                                editorFilterUndoState.layer,
                                false,
                                9
                            )

                            3 -> activity.layerPreview.updateTransform(
                                editorMenuItem6.layerId,
                                editorMenuItem6.transformInfo
                            )

                            // Unlike undo, these branches do not check layer for null; the !!
                            // throws if it is missing.
                            4 -> LayerEditorActivity.updateLayerProperties(
                                activity,
                                editorFilterUndoState.layer!!.layerId,
                                null,
                                editorFilterUndoState.layer!!.isShow,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                1018
                            )

                            5 -> {
                                LayerEditorActivity.updateLayerProperties(
                                    activity,
                                    editorFilterUndoState.layer!!.layerId,
                                    editorFilterUndoState.layer!!.isLocked,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    1020
                                )
                                // The layer is selected after its lock flag is set again.
                                activity.selectLayer(editorFilterUndoState.layer!!.layerId, true)
                            }

                            6 -> {
                                LayerEditorActivity.updateLayerProperties(
                                    activity,
                                    editorFilterUndoState.layer!!.layerId,
                                    null,
                                    null,
                                    editorFilterUndoState.layer!!.shadow,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    1014
                                )
                                activity.selectLayer(editorFilterUndoState.layer!!.layerId, true)
                            }

                            7 -> {
                                LayerEditorActivity.updateLayerProperties(
                                    activity,
                                    editorFilterUndoState.layer!!.layerId,
                                    null,
                                    null,
                                    null,
                                    editorFilterUndoState.layer!!.outline,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    1006
                                )
                                activity.selectLayer(editorFilterUndoState.layer!!.layerId, true)
                            }

                            8 -> {
                                LayerEditorActivity.updateLayerProperties(
                                    activity,
                                    editorFilterUndoState.layer!!.layerId,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    editorFilterUndoState.layer!!.adjusts,
                                    null,
                                    null,
                                    null,
                                    958
                                )
                                activity.selectLayer(editorFilterUndoState.layer!!.layerId, true)
                            }

                            // Auto-light values come from layer and are used only when it is an
                            // EditorMenuImageItem, as in undo.
                            9 -> LayerEditorActivity.showImageMenuDefaults(
                                activity,
                                editorFilterUndoState.layer!!.layerId,
                                LazyFactory.orFalse(if (editorFilterUndoState.layer is EditorMenuImageItem) (editorFilterUndoState.layer as EditorMenuImageItem).isAutoLightOn else null),
                                if (editorFilterUndoState.layer is EditorMenuImageItem) (editorFilterUndoState.layer as EditorMenuImageItem).autoLightUri else null,
                                null,
                                8
                            )

                            else -> throw CodedException(
                                false,
                                5
                            )
                        }
                    }
                    // Runs only when a non-null state was replayed without throwing.
                    activity.updateUndoRedoButtons()
                }
            }

            15 -> {
                val it = item as View
                // Selects the layer whose id matches the view's id before the activity handles the
                // click on that view.
                activity.selectLayer(it.id, false)
                activity.onLayerClicked(it)
            }

            else -> {
                // The argument for kinds outside 0 to 15 is a Boolean.
                val it = item as Boolean
                // With billing supported, the pending contentLoader runs at most once and is then
                // cleared, so a later call finds null and does nothing.
                if (AppPreferences.isBillingSupported()) {
                    if (activity.contentLoader != null) {
                        activity.contentLoader!!.invoke()
                    }
                    activity.contentLoader = null
                } else if (it) {
                    activity.imagePickerLauncher.launch(
                        PremiumPlanNavigator.createIntent(
                            activity,
                            "snap_bg_editor_pro_item",
                            null,
                            12
                        )
                    )
                } else {
                    activity.contentLoader = null
                }
            }
        }
        return Unit
    }
}

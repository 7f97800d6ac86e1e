/*
 * Routes two-argument callbacks from many screens and views through one function class. The target
 * object and the callback id are fixed per instance. Each call casts p1, p2 and target to the
 * types its id expects and then runs that screen's reaction, so a target or arguments of the wrong
 * type fail at the casts with ClassCastException. Ids 2 and 8 and the default branch share one
 * shape: they receive undo and redo stacks and refresh undo or redo controls. Every branch but id
 * 17 returns Unit.
 */
package app.editor

import android.os.Trace
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.adjust.ValueController
import app.billing.RemoteConfig
import app.dialog.DialogAction
import app.events.EventLogger
import app.gesture.GestureDispatcher
import app.insertlayer.sheet.InsertLayerBottomSheetFragment
import app.model2.BillingPlan
import app.rating.ConfirmDialog
import app.templatelist.TemplateListFragment
import app.video.slider.ViewMode
import preview.touch.GestureDelta
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.AutoAiToolView
import ixvelio.app.remove.data.AiEffectStyle
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.screen.blurbg.editmask.EditMaskActivity
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.customview.AiEffectMenuView
import ixvelio.app.remove.screen.editor.customview.ImageHolder
import ixvelio.app.remove.screen.editor.customview.MenuListenerAdapter
import ixvelio.app.remove.screen.editor.customview.TemplateMenuView
import ixvelio.app.remove.screen.editor.filter.lut.LutFilterMenuView
import ixvelio.app.remove.screen.editor.stickers.StickerMenuView
import ixvelio.app.remove.screen.editor.stickers.StickerTab
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import ixvelio.app.remove.screen.removeobj.brushview.IxveLioPadView
import ixvelio.app.remove.screen.selective.SelectiveEditorActivity
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import ixvelio.app.remove.melvovan.screen.home.list.TemplateItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.titleRes
import java.util.Stack
import D0.a
import P1.a
import P1.d
import P1.g
import u0.a
import u0.d
import u0.g
import u0.n

/**
 * target is typed Any because each id expects a different receiver type.
 */
class EditorCallbackFunction(
    val target: Any,
    val callbackId: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        when (callbackId) {
            0 -> {
                val data = p1 as SaveImageResult
                val serviceId = p2 as String
                // serviceId selects the first RemoteConfig service whose service field matches,
                // and null is passed on when none matches.
                val service =
                    RemoteConfig.services().firstOrNull { it.service == serviceId }
                val activity = target as MainEditorActivity
                activity.handleIncomingService(
                    service
                )
                // dismissAllowingStateLoss does not throw if the activity has already saved its
                // state, and a null dialogFragment skips the call.
                activity.dialogFragment?.dismissAllowingStateLoss()
                return Unit
            }

            1 -> {
                val lut = p1 as LUTItem
                val view = target as LutFilterMenuView
                // The listener is notified first and then the container's selection is cleared; a
                // null listener skips only the notification.
                view.selectionListener?.onLutSelected(lut)
                view.binding.container.isSelected = false
                return Unit
            }

            2 -> {
                val undoStack = p1 as Stack<*>
                val redoStack = p2 as Stack<*>
                val activity = target as MelvoVanRemoveBackgroundMainEditorActivity
                // The buttons are refreshed before the new stacks are assigned to the view model,
                // the same order id 8 uses for the fragment.
                activity.updateUndoRedoButtons()
                activity.viewModel.undoStack = undoStack
                activity.viewModel.redoStack = redoStack
                return Unit
            }

            3 -> {
                val item = p1 as InsertLayerItem
                val tab = p2 as Int
                val fragment = target as InsertLayerBottomSheetFragment
                // tab indexes both the pager and fragment.tabs, so it must be a valid position in
                // each. The tab's title resource is resolved to a string and passed as a "tab"
                // pair.
                fragment.binding.viewPager.setCurrentItem(tab)
                val title = fragment.getString(fragment.tabs[tab].titleRes)
                com.bumptech.glide.c_2.j(*arrayOf("tab" to title))
                return Unit
            }

            4 -> {
                val key = p1 as String
                val isSelect = p2 as Boolean
                val view = target as AutoAiToolView
                // The listener receives the key and the selection flag before the select-all state
                // is recomputed.
                view.onObjectSelectListener?.invoke(key, isSelect)
                view.updateSelectAllState()
                return Unit
            }

            5 -> {
                val template = p1 as Template
                val position = p2 as Int
                val fragment = target as TemplateListFragment
                val id = template.id
                // The template id is logged through the fragment's analytics before the fragment
                // handles the selection.
                EventLogger.forTemplate(fragment.analytics, id).send()
                fragment.onTemplateSelected(template)
                return Unit
            }

            6 -> {
                val infoView = p1 as View
                val delta = p2 as GestureDelta
                (target as GestureDispatcher).dispatchGesture(infoView, delta)
                return Unit
            }

            7 -> {
                val plan = p1 as BillingPlan
                val isYear = p2 as Boolean
                val activity = target as PremiumPlanActivity
                // The activity itself is passed along with the plan and the yearly flag, so the
                // view model can start the purchase from it.
                activity.viewModel.launchPurchase(
                    activity, plan, isYear
                )
                return Unit
            }

            8 -> {
                val undoStack = p1 as Stack<*>
                val redoStack = p2 as Stack<*>
                val fragment = target as RemoveBackgroundMainEditorFragment
                fragment.updateUndoRedoButtons()
                fragment.mainViewModel.undoStack = undoStack
                fragment.mainViewModel.redoStack = redoStack
                return Unit
            }

            9 -> {
                val drawScope = p1 as t0.d_2
                val layer = p2 as u0.b_2
                val effectCache = target as cb.v_2
                val cached = effectCache.b
                val node = effectCache.a
                // rebuild the render effect when none is cached or the node's effect inputs changed
                if (cached == null || (node.q and 0x5d6f3) != 0) {
                    val blurRadius = cb.i_2.a(node)
                    // A NaN noise value is replaced by 0f before the effect is built.
                    val noise = cb.i_2.e(node).takeIf { !it.isNaN() } ?: 0f
                    val alpha = cb.i_2.f(node)
                    val tints = cb.i_2.g(node)
                    val size = node.x
                    val offset = node.z
                    val mode = if (node.J == null) 3 else 0
                    Trace.beginSection(h8.b_2.M("HazeEffectNode-getOrCreateRenderEffect"))
                    // The trace section is ended in finally, so it closes even if building the
                    // effect throws. A new effect is cached only after a successful build.
                    val effect = try {
                        cb.i_2.b(node, cb.w_2(noise, alpha, blurRadius, size, offset, tints, 1.0f, null, mode))
                    } finally {
                        Trace.endSection()
                    }
                    effectCache.b = effect
                }
                val newEffect = effectCache.b
                val layerImpl = layer.a
                // The layer's effect is set only when it differs from the cached one, so an
                // unchanged effect is not reassigned on every draw.
                if (layerImpl.n() != newEffect) layerImpl.d(newEffect)
                layer.g(node.F)
                h8.b_2.o(drawScope, layer)
                return Unit
            }

            10 -> {
                val objectKey = p1 as String
                val isCheck = p2 as Boolean
                (target as IxveLioPadView).maskCallback?.invoke(objectKey, isCheck)
                return Unit
            }

            11 -> {
                val change = p1 as D0.s_2
                val value = p2 as Float
                // change.a() is called before the new value reaches the ValueController.
                change.a()
                ((target as d2.a_2).b as ValueController).setValue(value)
                return Unit
            }

            12 -> {
                val previousOption = p1 as ViewMode
                val mode = p2 as ViewMode
                (target as VideoEnhancerActivity).binding.modeSlider.setMode(mode)
                return Unit
            }

            13 -> {
                val style = p1 as AiEffectStyle
                val position = p2 as Int
                val view = target as AiEffectMenuView
                val listener = view.listener
                if (listener != null) {
                    // The chain from listener to view model is cast step by step. A null listener
                    // or callback skips the style change, but the container's selection is cleared
                    // in every case.
                    val callback = (listener as MenuListenerAdapter).host.callback
                    if (callback != null) {
                        (callback as MainEditorMenuCallback).activity.viewModel.applyAiEffectStyle(style)
                    }
                }
                view.binding.container.isSelected = false
                return Unit
            }

            14 -> {
                val request = p1 as H4.k
                val result = p2 as H4.f_2
                (target as ImageHolder).binding.image.setImageResource(R.drawable.ic_effect_none)
                return Unit
            }

            15 -> {
                val menu = p1 as TemplateItem
                val position = p2 as Int
                val listener = (target as TemplateMenuView).callbacks
                if (listener != null) {
                    val template = menu.template
                    val callback = (listener as MenuListenerAdapter).host.callback
                    if (callback != null) {
                        val tmp = (callback as MainEditorMenuCallback).activity
                        // Picking the template that is already applied opens the layer editor
                        // instead of applying it again.
                        if ((tmp.viewModel.uiState.value).appliedTemplate?.id == template.id) {
                            tmp.openLayerEditor()
                        } else {
                            val history = tmp.viewModel.history
                            var handled = false
                            // ask before replacing edits made on top of an applied template
                            if (history.undoStack.any { it.service == "templates" && it.appliedTemplate == null }) {
                                val top = history.undoStack.lastOrNull()
                                if (h8.b_2.C(top?.let { it.service != "templates" && it.appliedTemplate == null })) {
                                    // handled records that the dialog was shown, so
                                    // onTemplateSelected is left to the dialog's actions instead
                                    // of running at once. The positive action wraps a
                                    // TemplateApplyAction for this template, and the negative
                                    // action is a MainEditorMenuCallback for the activity.
                                    handled = true
                                    val onConfirm = TemplateApplyAction(0, tmp, template)
                                    val message = tmp.getString(R.string.msg_confirm_template)
                                    val positiveAction = DialogAction(3, tmp, onConfirm)
                                    val negativeAction = MainEditorMenuCallback(tmp)
                                    val dialog = ConfirmDialog()
                                    dialog.message = message
                                    dialog.title = ""
                                    dialog.positiveAction = positiveAction
                                    dialog.negativeAction = negativeAction
                                    // With isCancelable false, back presses and outside touches do
                                    // not dismiss the dialog, so the user must choose one of its
                                    // two actions.
                                    dialog.isCancelable = false
                                    dialog.onDismiss = null
                                    dialog.gravity = 17
                                    dialog.icon = null
                                    dialog.show(tmp.supportFragmentManager, null)
                                }
                            }
                            if (!handled) tmp.onTemplateSelected(template)
                        }
                        // The click event with the template id is logged whenever a callback
                        // exists, in either branch and whether or not the dialog was shown.
                        val bundle =
                            com.bumptech.glide.c_2.j(*arrayOf("template_id" to template.id))
                        n8.a_2.a().a.zzy("PREVIEW_TEMPLATE_CLICK_TEMPLATE", bundle)
                    }
                }
                return Unit
            }

            16 -> {
                val tab = p1 as StickerTab
                val position = p2 as Int
                (target as StickerMenuView).binding.pager.setCurrentItem(position)
                return Unit
            }

            17 -> {
                val v = p1 as View
                val insets = p2 as P1.K0_2
                val bars = insets.a.g(2)
                (target as SelectiveEditorActivity).binding.bottomPanel.updateLayoutParams<ViewGroup.LayoutParams> {
                    // The bottom panel's height is taken from the d value of the inset read above.
                    height = bars.d
                }
                // This is the only branch that returns true rather than Unit.
                return true
            }

            else -> {
                // The default branch, reached for any id other than 0 to 17, casts both stacks but
                // only refreshes the mask screen's undo and redo enabled state.
                val undoStack = p1 as Stack<*>
                val redoStack = p2 as Stack<*>
                (target as EditMaskActivity).updateUndoRedoEnabled()
                return Unit
            }
        }
    }
}

/*
 * Routes clicks from many views through one listener class: kind picks a branch, and target is
 * cast to the type that branch expects, so a kind paired with the wrong target throws
 * ClassCastException. Kinds 0 to 4 work on A3 types, 5 to 27 work on editor views, dialogs and
 * library helpers, and any other kind works on a LayoutMenuView. No state is kept between clicks
 * beyond what each target holds.
 */
package app.editor.listeners

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.SwitchCompat
import A2.H
import A2.U
import A3.F
import A3.e
import A3.l
import A3.m
import A3.o
import A3.p0
import A3.q
import A3.r0
import t2.c
import com.inmobi.media.C2_2
import com.inmobi.media.o9
import app.rating.FloatingDialog
import effects.EffectMenuHandler
import app.editor.selectEffect
import app.removeobj.ui.RemoveObjectCallback
import app.removeobj.ui.VelvaVelInfoDialogFragment
import app.layer.BaseLayerView
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.AutoAiToolView
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.VelvaVelSwitchView
import ixvelio.app.remove.customview.layer.SnapLayerImageView
import ixvelio.app.remove.norvitra.screen.editor.cloth.ClothController
import ixvelio.app.remove.screen.developer.DeveloperActivity
import ixvelio.app.remove.screen.editor.customview.AiEffectMenuCallback
import ixvelio.app.remove.screen.editor.customview.AiEffectMenuView
import ixvelio.app.remove.screen.editor.customview.AiEffectProgressView
import ixvelio.app.remove.screen.editor.customview.EditorGraphicView
import ixvelio.app.remove.screen.editor.customview.TemplateMenuLoadingView
import ixvelio.app.remove.screen.editor.filter.lut.LutFilterMenuView
import ixvelio.app.remove.screen.minebex.bottommenu.layout.LayoutMenuView
import ixvelio.app.remove.screen.restyle.RestyleActivity

/** Shared click listener; [kind] selects which action runs on [target]. */
class ViewActionListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> with(target as A3.t_2) { o(!r0) }

            1 -> with(target as A3.h_2) {
                val player = g.p0
                // Parameters are rebuilt only when the player exists and c(29) returns true on it;
                // otherwise the click does nothing and the dialog stays open.
                if (player != null && (player as t2.e_2).c(29)) {
                    val parameters = (g.p0 as A2.K_2).H()
                    val currentPlayer = g.p0
                    // Copies the current parameters from H() into an L2.i_2 builder, changes them
                    // with b(1) and i(1, false), then passes the built result back through U.
                    val builder = L2.i_2(parameters as L2.j_2)
                    builder.b(1)
                    builder.i(1, false)
                    val capCutParam = builder.a()
                    (currentPlayer as A2.K_2).U(capCutParam)
                    val text = g.resources.getString(2132017863)
                    // Stores the string resource text in slot 1 of g.l.e before dismissing g.q.
                    g.l.e[1] = text
                    g.q.dismiss()
                }
            }

            2 -> with(target as A3.n_2) {
                val pos = bindingAdapterPosition
                val p = f
                val step = p.F
                // Adapter position 0 passes p.m and position 1 passes p.o, both with the same step
                // p.F; any other position only dismisses p.q.
                when (pos) {
                    0 -> p.e(p.m, step)
                    1 -> p.e(p.o, step)
                    else -> p.q.dismiss()
                }
            }

            // Uses the same guard and parameter copy as kind 1, but the builder applies b(3), d(),
            // f() and h(), and no text is stored.
            3 -> with(target as A3.h_2) {
                val player = g.p0
                if (player != null && (player as t2.e_2).c(29)) {
                    val parameters = (g.p0 as A2.K_2).H()
                    val currentPlayer = g.p0
                    val builder = L2.i_2(parameters as L2.j_2)
                    builder.b(3)
                    builder.d()
                    builder.f()
                    builder.h()
                    val cleanupCutoutAdj = builder.a()
                    (currentPlayer as A2.K_2).U(cleanupCutoutAdj)
                    g.q.dismiss()
                }
            }

            4 -> with(target as A3.y_2) {
                // g() runs first for both buttons; view.id then picks whether q or r starts, and
                // any other id starts neither.
                g()
                when (view.id) {
                    R.id.exo_overflow_show -> q.start()
                    R.id.exo_overflow_hide -> r.start()
                }
            }

            5 -> with(target as DeveloperActivity) {
                finish()
            }

            6 -> with(target as LutFilterMenuView) {
                listener?.onDismissed()
                // Clears the controller's selection after the listener is told, then marks
                // noneItem as selected.
                controller.setSelectedItem(null)
                (binding.noneItem as LinearLayout).isSelected = true
            }

            7 -> with(target as AutoAiToolView) {
                val objectIdToPrompts = objectAdapter.currentObjects()
                val newObjectIdToPrompts = objectIdToPrompts.map { it.requiredMaskId }
                // all on an empty list is true, so with no objects this takes the deselect path,
                // which removes nothing.
                val selectedNow = objectIdToPrompts.all { it.isSelected }
                if (selectedNow) {
                    // deselect all
                    val removeObjectIdToPrompts =
                        objectAdapter.currentObjects().map { it.requiredMaskId }
                    // Removes only the current objects' mask ids from selectedMaskIds, so other
                    // entries stay in it.
                    objectAdapter.selectedMaskIds.removeAll(removeObjectIdToPrompts.toSet())
                    objectAdapter.currentObjects().forEach {
                        it.isSelected = false
                    }
                    objectAdapter.notifyDataSetChanged()
                    n8.a_2.a().a.zzy("REMOVE_OBJECT_CLICK_DESELECT_ALL", Bundle())
                } else {
                    // select all
                    objectAdapter.selectedMaskIds.addAll(newObjectIdToPrompts)
                    objectAdapter.currentObjects().forEach {
                        it.isSelected = true
                    }
                    objectAdapter.notifyDataSetChanged()
                    n8.a_2.a().a.zzy("REMOVE_OBJECT_CLICK_SELECT_ALL", Bundle())
                }
                // The callback always gets every current mask id, with true after select all and
                // false after deselect all; for example, three objects that were all selected give
                // (those three ids, false).
                onSelectionChanged?.invoke(newObjectIdToPrompts, !selectedNow)
                // Called last, after the flags and selectedMaskIds have both changed.
                updateSelectAllState()
            }

            8 -> with(target as EditorBottomBar) {
                listener?.onActionClicked()
            }

            9 -> with(target as VelvaVelSwitchView) {
                (binding.switchView as SwitchCompat).performClick()
            }

            10 -> with(target as SnapLayerImageView) {
                overlayView.visibility = View.VISIBLE
            }

            // The listener is cast to EditorGraphicView, so any other listener type throws.
            11 -> with(target as BaseLayerView) {
                val layerCallback = listener
                if (layerCallback != null) {
                    (layerCallback as EditorGraphicView).onLayerClicked(this)
                }
            }

            12 -> (target as FloatingDialog).dismiss()
            13 -> (target as PopupWindow).dismiss()
            14 -> (target as RemoveObjectCallback).invoke(view)
            15 -> (target as VelvaVelInfoDialogFragment).dismissAllowingStateLoss()
            16 -> (target as com.facebook.internal.T).cancel()
            17 -> with(target as com.google.android.material.textfield.c_2) {
                // Returns from onClick without calling q() when i is null.
                val editText = i ?: return
                editText.text?.clear()
                q()
            }

            18 -> (target as com.google.android.material.textfield.i_2).u()

            19 -> with(target as com.google.android.material.textfield.s_2) {
                val editText = f ?: return
                // Saves the caret end before swapping the transformation method and restores it
                // afterward, but only when it is not negative.
                val selectionEnd: Int = editText.selectionEnd
                // An existing PasswordTransformationMethod is removed; any other method, including
                // none, is replaced by the password one.
                if (f?.transformationMethod is PasswordTransformationMethod) {
                    editText.transformationMethod = null
                } else {
                    editText.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                if (selectionEnd >= 0) {
                    editText.setSelection(selectionEnd)
                }
                q()
            }

            20 -> with(target as RestyleActivity) {
                onBackPressed()
            }

            21 -> ClothController.onNoneClicked(target as ClothController, view)

            22 -> C2_2.a(target as C2_2, view)

            23 -> o9.a(target as o9, view)

            24 -> with(target as AiEffectMenuView) {
                val menuCallback = listener
                if (menuCallback != null) {
                    // Walks from the callback to host and then effectListener to reach the
                    // activity's view model and clear its effect; if listener or effectListener is
                    // null, that step is skipped but the menu still resets.
                    val effectListener = (menuCallback as AiEffectMenuCallback).host.effectListener
                    if (effectListener != null) {
                        (effectListener as EffectMenuHandler).activity.viewModel.selectEffect(null)
                    }
                }
                controller.setSelectedItem(null)
                (binding.noneItem as LinearLayout).isSelected = true
            }

            25 -> with(target as AiEffectProgressView) {
                onActionClick?.invoke()
            }

            26 -> with(target as EditorGraphicView) {
                handleClick()
            }

            27 -> with(target as TemplateMenuLoadingView) {
                listener?.onClicked()
            }

            else -> with(target as LayoutMenuView) {
                // Any kind above 27, or any negative kind, reaches this branch.
                callback?.handleClickNone()
            }
        }
    }
}

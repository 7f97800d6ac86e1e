/*
 * Handles two-argument callbacks for the remove-object screen, choosing behaviour by a type code.
 * Type 0 shows or hides the brush-size preview and converts the size into the pad's brush radius.
 * Types 1 and 3+ log selection analytics and then update the drawing view's selected-id set or the
 * mask list. Type 2 passes a whole id list to the pad view. Each branch casts its arguments
 * without checking, so a wrong type throws.
 */
package app.removeobj.ui

import android.os.Bundle
import android.view.View
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity

class RemoveObjectStateCallback(private val activity: RemoveObjectActivity, private val type: Int) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (type) {
            0 -> {
                // p1 is the preview visibility and p2 is the diameter in screen pixels.
                val visible = p1 as Boolean
                val diameterPx = p2 as Int
                if (visible) {
                    activity.binding.brushSizePreview.visibility = View.VISIBLE
                    val lp = activity.binding.brushSizePreview.layoutParams
                    // The preview is sized as a square of the diameter, so 80 gives an 80x80 view.
                    // Reassigning layoutParams is what makes the view lay itself out again.
                    lp.width = diameterPx
                    lp.height = diameterPx
                    activity.binding.brushSizePreview.layoutParams = lp
                    activity.binding.brushSizePreview.invalidate()
                    with(activity.binding.padView) {
                        // For example, a diameter of 80 at zoom 2 gives a radius of 80 / 2 / 2 =
                        // 20 in image coordinates.
                        brushSize = diameterPx.toFloat()
                        // The on-screen diameter is converted to a radius in image coordinates.
                        brushConfig.radius = brushSize / engine.zoom / 2
                    }
                    val sessionId = activity.sessionId
                    val bundle = Bundle().apply { putString("session_id", sessionId) }
                    Firebase.analytics.logEvent("REMOVE_OBJECT_MANUAL_BRUSH_CLICK_SLIDER", bundle)
                } else {
                    // Hiding the preview leaves the brush size and radius unchanged.
                    activity.binding.brushSizePreview.visibility = View.GONE
                }
            }
            1 -> {
                val itemId = p1 as String
                val isSelected = p2 as Boolean
                if (isSelected) {
                    val sessionId = activity.sessionId
                    // toInt() throws NumberFormatException on a non-numeric id before anything is
                    // logged.
                    val numericId = itemId.toInt()
                    val bundle = Bundle().apply {
                        putString("session_id", sessionId)
                        putInt("mask_id", numericId)
                    }
                    Firebase.analytics.logEvent("REMOVE_OBJECT_OBJECT_SELECT", bundle)
                } else {
                    val sessionId = activity.sessionId
                    val numericId = itemId.toInt()
                    val bundle = Bundle().apply {
                        putString("session_id", sessionId)
                        putInt("mask_id", numericId)
                    }
                    Firebase.analytics.logEvent("REMOVE_OBJECT_OBJECT_DESELECT", bundle)
                }
                val f = activity.binding.padView.binding.drawingView
                val ids = f.selectedIds
                // The set is toggled by membership, not by isSelected: a present id is removed and
                // an absent id is added.
                if (ids.contains(itemId)) {
                    ids.remove(itemId)
                } else {
                    ids.add(itemId)
                }
                f.invalidate()
                // The remove button is refreshed after the set changes, so it reflects the new
                // selection.
                activity.updateRemoveButtonVisibility()
            }
            2 -> {
                // The cast cannot check element types, so non-String elements fail only where they
                // are read.
                val ids = p1 as List<String>
                val triggerRemoval = p2 as Boolean
                activity.binding.padView.updateSelectedIds(ids, triggerRemoval)
                activity.updateToolbarState()
            }
            else -> {
                val itemId = p1 as String
                val isSelected = p2 as Boolean
                if (isSelected) {
                    val sessionId = activity.sessionId
                    val numericId = itemId.toInt()
                    val bundle = Bundle().apply {
                        putString("session_id", sessionId)
                        putInt("mask_id", numericId)
                    }
                    Firebase.analytics.logEvent("REMOVE_OBJECT_OBJECT_SELECT_MASK", bundle)
                } else {
                    val sessionId = activity.sessionId
                    val numericId = itemId.toInt()
                    val bundle = Bundle().apply {
                        putString("session_id", sessionId)
                        putInt("mask_id", numericId)
                    }
                    Firebase.analytics.logEvent("REMOVE_OBJECT_OBJECT_DESELECT_MASK", bundle)
                }
                // The mask list takes a one-element list. The remove button and brush state are
                // updated after it.
                activity.binding.maskListView.setMaskSelected(listOf(itemId), isSelected)
                activity.updateRemoveButtonVisibility()
                activity.viewModel.clearBrushState()
            }
        }
    }
}

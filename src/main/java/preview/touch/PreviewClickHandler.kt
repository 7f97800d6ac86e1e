/*
 * Handles a tap on one button of a layer's object menu, with the button chosen at construction by
 * action. Action 0 logs an analytics event and passes the anchor layer's id to deleteCallback.
 * Action 1 logs an event and inflates a five-button popup. It labels the lock button from the
 * anchor's enabled state, gives each button a PopupActionHandler with its own code, and shows the
 * popup under btnMore, clamped sideways. Any other action passes the anchor view to editCallback.
 */
package preview.touch

import analytics.AnalyticsHolder
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.common.ViewUtils
import callback.ValueCallback
import com.bumptech.glide.c_2
import com.facebook.appevents.o_2
import ixvelio.app.remove.melvovan.R
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView

/**
 * Handles clicks on a layer's object menu.
 * Delete: Removes the layer through the delete callback.
 * More: Shows popup menu with layer options.
 * Otherwise: Triggers edit callback for the layer.
 */
class PreviewClickHandler(
    val preview: EditorPreviewView,
    val anchorView: View,
    val action: Int,
) : ValueCallback {
    /**
     * The argument must be a View, or this cast throws, even though every branch works on
     * anchorView.
     */
    override fun invoke(view: Any) {
        val layerView = view as View

        when (action) {
            0 -> { // Delete action
                AnalyticsHolder.getAnalytics().logEvent("SNAP_BG_LAYER_EDITOR_CLICK_DELETE", Bundle())
                // Only the id is passed on; if deleteCallback is null, the logged event is the
                // only effect.
                preview.deleteCallback?.invoke(anchorView.id)
            }

            1 -> { // More action - shows popup with layer options
                AnalyticsHolder.getAnalytics().logEvent("SNAP_BG_LAYER_EDITOR_CLICK_MORE", Bundle())
                // The preview's context must be an Activity; a wrapped context makes this cast
                // throw.
                val act = preview.context as Activity

                // Inflate popup view for layer options
                val rootView =
                    act.layoutInflater.inflate(
                        R.layout.layer_popup_option,
                        null,
                        false,
                    )

                // Find all popup action buttons
                val btnMirror =
                    o_2.y(R.id.btnMirror, rootView) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${rootView.resources.getResourceName(R.id.btnMirror)}",
                        )
                // Each lookup fails at once with the resource name if the layout lacks the id, so
                // a renamed id shows up here and not later.
                val btnReplace =
                    o_2.y(R.id.btnReplace, rootView) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${rootView.resources.getResourceName(R.id.btnReplace)}",
                        )
                val btnBack =
                    o_2.y(R.id.btnBack, rootView) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${rootView.resources.getResourceName(R.id.btnBack)}",
                        )
                val btnFront =
                    o_2.y(R.id.btnFront, rootView) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${rootView.resources.getResourceName(R.id.btnFront)}",
                        )
                val btnLight =
                    o_2.y(R.id.btnLight, rootView) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${rootView.resources.getResourceName(R.id.btnLight)}",
                        )
                // The layout's root must be a LinearLayout, or this cast throws.
                val ln = rootView as LinearLayout
                // The placement math below reuses w, so the width and the clamping stay
                // consistent.
                val w = ViewUtils.dpToPx(200f)
                val popup = PopupWindow(ln, w, ViewGroup.LayoutParams.WRAP_CONTENT)
                popup.isOutsideTouchable = true
                popup.isTouchable = true

                // Update Lock/Unlock button based on current state
                val isUnlocked = anchorView.isEnabled
                // An enabled anchor counts as unlocked, so the button offers to lock; a disabled
                // anchor gets the unlock label.
                btnLight.setText(if (isUnlocked) R.string.layer_lock_short else R.string.layer_unlock)
                // Only the right drawable is set; the zeros leave the other three sides without a
                // drawable.
                btnLight.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isUnlocked) R.drawable.ic_lock else R.drawable.ic_unlock, 0)

                // Set click handlers for each button
                c_2.M(
                    btnFront,
                    PopupActionHandler(
                        preview,
                        anchorView,
                        popup,
                        action = 2,
                    ),
                )
                c_2.M(
                    btnBack,
                    PopupActionHandler(
                        preview,
                        anchorView,
                        popup,
                        action = 3,
                    ),
                )
                c_2.M(
                    btnReplace,
                    PopupActionHandler(
                        preview,
                        anchorView,
                        popup,
                        action = 4,
                    ),
                )
                c_2.M(
                    btnLight,
                    PopupActionHandler(
                        preview,
                        anchorView,
                        popup,
                        action = 0,
                    ),
                )
                c_2.M(
                    btnMirror,
                    PopupActionHandler(
                        preview,
                        anchorView,
                        popup,
                        action = 1,
                    ),
                )

                // Position popup near the More button, kept inside the preview
                val offset = preview.binding.layerMenu.x + preview.binding.btnMore.x
                // This x shift, measured from btnMore's left, lines the popup's right edge up with
                // the preview's right edge. For example, width 1080, w 600 and offset 500 give pt
                // = -20.
                val pt = (preview.width - w - offset).toInt()
                val upperBound = -w / 2
                // The shift is capped at -w/2, so the popup starts at least half its width left of
                // the button: with w 600, -20 becomes -300.
                val adjustedPt = if (pt > upperBound) upperBound else pt
                val lowerBound = -offset.toInt()
                // A floor of -offset keeps the popup's left edge inside the preview: with offset
                // 200, -300 becomes -200. The floor is applied last, so it wins when the two
                // limits conflict.
                val finalPt = if (adjustedPt >= lowerBound) adjustedPt else lowerBound

                // The 20 is a fixed vertical gap in pixels below btnMore.
                popup.showAsDropDown(preview.binding.btnMore, finalPt, 20)
            }

            else -> { // Edit action
                // The edit callback gets the anchor view itself, unlike delete, which gets only
                // its id.
                preview.editCallback?.invoke(anchorView)
            }
        }
    }
}

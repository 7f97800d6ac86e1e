package tutorial

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import app.preferences.AppPreferences
import ixvelio.app.remove.R

/** Shows the one-time tips of [CustomDialogs] and stores that each was shown. */
object DialogStoreUtil {

    /**
     * Shows [dialog]'s tip above [anchor], raised by [offsetDp] dp; a tap anywhere closes it and
     * calls [onDismiss]. The tip is stored as shown at once, so it never appears twice.
     */
    @JvmStatic
    fun setup(anchor: View, dialog: CustomDialogs, offsetDp: Int, onDismiss: () -> Unit) {
        val context = anchor.context
        if (AppPreferences.getBooleanPref(context, dialog.prefKey, false)) return
        val content = LayoutInflater.from(context).inflate(R.layout.view_tip_popup, null) as TextView
        content.setText(dialog.messageRes)
        val popup = PopupWindow(content, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, false)
        popup.isOutsideTouchable = true
        popup.setOnDismissListener { onDismiss() }
        content.setOnClickListener { popup.dismiss() }
        val offsetPx = (offsetDp * context.resources.displayMetrics.density).toInt()
        // Posted so the anchor has its window token and position when the tip is placed.
        anchor.post {
            if (anchor.windowToken != null) {
                popup.showAtLocation(anchor, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, offsetPx)
            }
        }
        AppPreferences.putBooleanPref(context, dialog.prefKey, true)
    }
}

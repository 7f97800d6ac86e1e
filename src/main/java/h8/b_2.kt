package h8

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer

/** Shrunk helper object of the app's small UI utilities. */
object b_2 {
    /** Whether the two times (ms) fall on the same calendar day here. */
    @JvmStatic
    fun x(first: Long, second: Long): Boolean {
        val zone = java.time.ZoneId.systemDefault()
        return java.time.Instant.ofEpochMilli(first).atZone(zone).toLocalDate() ==
            java.time.Instant.ofEpochMilli(second).atZone(zone).toLocalDate()
    }

    /** Hides the soft keyboard of [activity]'s focused view before a popup is shown. */
    @JvmStatic
    fun H(activity: Activity) {
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Whether [value] is true; null counts as false. */
    @JvmStatic
    fun C(value: Boolean?): Boolean = value == true

    /** A trace section label cut to the 127 characters android.os.Trace accepts. */
    @JvmStatic
    fun M(label: String): String = if (label.length <= 127) label else label.substring(0, 127)

    /** Draws [layer] into [drawScope]. */
    @JvmStatic
    fun o(drawScope: DrawScope, layer: GraphicsLayer) {
        drawScope.drawLayer(layer)
    }
}

/*
 * Turns a millisecond count into a clock string. It also keeps three pixel sizes converted from dp
 * once, when the object is first initialized.
 */
package app.video.slider

import app.common.ViewUtils
import java.util.Formatter

object TimeUtils {
    /** Formats milliseconds as mm:ss, or h:mm:ss when there are hours. */
    fun formatTime(value: Long): String {
        // Only whole seconds count. For example, 3725000 ms is 3725 s and gives 1:02:05, while
        // 65000 ms gives 01:05.
        val count = (value / 1000).toInt()
        val seconds = count % 60
        val minutes = (count / 60) % 60
        val hours = count / 3600
        val formatter = Formatter()
        val formatted =
            if (hours > 0) {
                formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
            } else {
                formatter.format("%02d:%02d", minutes, seconds).toString()
            }
        return formatted
    }

    val margin = ViewUtils.dpToPx(20.0F)
    val gap = ViewUtils.dpToPx(6.0F)
    val thumbSize = ViewUtils.dpToPx(50.0F)
}

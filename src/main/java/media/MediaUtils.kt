/*
 * Formats millisecond durations as clock text and creates temporary .mp4 files in the app's
 * private video_enhancer folder.
 */
package media

import android.content.Context
import java.io.File
import java.util.Formatter
import kotlin.math.roundToInt
import kotlin.math.roundToLong

object MediaUtils {
    fun formatDuration(durationMs: Float): String {
        val totalMs: Long = durationMs.roundToLong()
        // Example: 3723456.4 rounds to 3723456, giving ms 456, dur 3723, seconds 3, minutes 62 %
        // 60 = 2 and hours 1, so the result is "1:02:03.456".
        val ms: Int = (totalMs % 1000).toInt()
        val dur = (totalMs / 1000).toInt()
        val seconds = dur % 60
        val minutes = dur / 60 % 60
        val hours: Int = dur / 3600
        val formatter = Formatter()
        // The hours field appears only when it is above zero; 65000 gives "01:05.00". %02d pads ms
        // to at least two digits, so 5 ms shows as "05".
        return if (hours > 0) formatter.format("%d:%02d:%02d.%02d", hours, minutes, seconds, ms)
            .toString()
        else formatter.format("%02d:%02d.%02d", minutes, seconds, ms).toString()
    }

    fun createTempVideoFile(context: Context): File {
        val fileName = "temp_file_" + System.currentTimeMillis().toString()
        val folderPath =
            context.filesDir.absolutePath + "/video_enhancer"
        val folder = File(folderPath)
        if (!folder.exists()) {
            // mkdir creates only the last folder, and its result is not checked; createTempFile
            // throws IOException if the folder is still missing.
            folder.mkdir()
        }
        // createTempFile adds random characters between the prefix and ".mp4", so two calls in the
        // same millisecond still get different names.
        return File.createTempFile(fileName, ".mp4", folder)
    }
}

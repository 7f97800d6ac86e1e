package app.util

import android.content.res.Resources

/** Reads bundled resources. */
object ResourceUtils {
    /** The whole text of the raw resource [id] (UTF-8). */
    fun readRaw(resources: Resources, id: Int): String =
        resources.openRawResource(id).bufferedReader().use { it.readText() }
}

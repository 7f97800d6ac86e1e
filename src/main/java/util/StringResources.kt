package util

import android.content.res.Resources

/** Reads the app's text resources. */
object StringResources {
    /** The whole text of the raw resource [id], read as UTF-8. */
    @JvmStatic
    fun readRaw(resources: Resources, id: Int): String =
        resources.openRawResource(id).bufferedReader(Charsets.UTF_8).use { it.readText() }
}

package resource

import android.content.res.Resources

/** Reads raw resources. */
object RawResourceReader {
    /** The whole raw resource [id] as UTF-8 text. */
    @JvmStatic
    fun readRawText(resources: Resources, id: Int): String =
        resources.openRawResource(id).bufferedReader(Charsets.UTF_8).use { it.readText() }
}

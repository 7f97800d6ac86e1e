/*
 * Turns the cursor's current row into a Media. The row id is appended to contentUri to form the
 * item's URI, a null name column becomes an empty album name, and dateColumn fills
 * dateAddedSecond.
 */
package app.media.gallery

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import app.model2.Media
import dc.ValueCallback2

class CursorRowMapper(
    val idColumn: Int,
    val contentUri: Uri,
    val nameColumn: Int,
    val dateColumn: Int
) : ValueCallback2 {
    override fun invoke(p1: Any?): Any {
        val cursor = p1 as Cursor
        val id = cursor.getLong(idColumn)
        val name = if (cursor.isNull(nameColumn)) null else cursor.getString(nameColumn)
        val date = cursor.getLong(dateColumn)
        val uri = ContentUris.withAppendedId(contentUri, id)
        return Media(
            albumName = name ?: "",
            uri = uri,
            dateAddedSecond = date
        )
    }
}

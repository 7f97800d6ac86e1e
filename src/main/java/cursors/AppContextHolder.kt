package cursors

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow

/** Room's cursor helpers, under the name the generated DAO code imports. */
object AppContextHolder {
    /** The index of column [name] in [cursor]; throws when the column is missing (Room's getColumnIndexOrThrow). */
    @JvmStatic
    fun getColumnIndex(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)
}

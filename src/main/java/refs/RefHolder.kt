package refs

import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Holds the support wrapper of an open framework database (sqlite-framework's DBRefHolder);
 * [kind] is the holder kind its callers pass. The wrapper is sqlite-framework's own
 * FrameworkSQLiteDatabase, which the library keeps internal, so it is made by class name.
 */
class RefHolder(@JvmField val kind: Int) {
    private var db: SQLiteDatabase? = null
    private var wrapped: SupportSQLiteDatabase? = null

    /** The support wrapper of [database], made anew only when the database changes. */
    fun wrap(database: SQLiteDatabase): SupportSQLiteDatabase {
        val current = wrapped
        if (current != null && db === database) {
            return current
        }
        val wrapper = Class.forName("androidx.sqlite.db.framework.FrameworkSQLiteDatabase")
            .getConstructor(SQLiteDatabase::class.java)
            .newInstance(database) as SupportSQLiteDatabase
        return wrapper.also {
            db = database
            wrapped = it
        }
    }
}

package sqlite

import android.content.Context
import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper
import refs.RefHolder

/**
 * A framework SQLite open helper that hands each database event to [callback], with the database
 * wrapped through [dbRef] (sqlite-framework keeps its own OpenHelper internal).
 */
class OpenHelper(
    context: Context,
    name: String?,
    val dbRef: RefHolder,
    val callback: SupportSQLiteOpenHelper.Callback,
    val allowDataLossOnRecovery: Boolean,
) : SQLiteOpenHelper(
    context,
    name,
    null,
    callback.version,
    DatabaseErrorHandler { callback.onCorruption(dbRef.wrap(it)) },
) {
    override fun onConfigure(db: SQLiteDatabase) = callback.onConfigure(dbRef.wrap(db))

    override fun onCreate(db: SQLiteDatabase) = callback.onCreate(dbRef.wrap(db))

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
        callback.onUpgrade(dbRef.wrap(db), oldVersion, newVersion)

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
        callback.onDowngrade(dbRef.wrap(db), oldVersion, newVersion)

    override fun onOpen(db: SQLiteDatabase) = callback.onOpen(dbRef.wrap(db))
}

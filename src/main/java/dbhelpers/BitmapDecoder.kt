package dbhelpers

import sqlite.SqliteDatabase

/** Room's database helpers under the name the open-helper callback calls. */
object BitmapDecoder {
    /** Drops the FTS tables' sync triggers before a migration. */
    @JvmStatic
    fun dropFtsSyncTriggers(sqliteDatabase: SqliteDatabase) = androidx.room.util.dropFtsSyncTriggers(sqliteDatabase.raw)
}

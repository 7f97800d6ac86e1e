package sqlite

import androidx.sqlite.db.SupportSQLiteDatabase

/** The open database as Room's open-helper callback (app/editor/databinding/IxveLioDatabaseCallback) handles it: AndroidX's [raw] database. */
class SqliteDatabase(val raw: SupportSQLiteDatabase) {
    fun execSQL(sql: String) = raw.execSQL(sql)
}

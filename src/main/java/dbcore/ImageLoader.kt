/*
 * Adapts Room's open-helper callbacks to SqliteDatabase. Each final override wraps Room's
 * SupportSQLiteDatabase in a new SqliteDatabase and calls the abstract overload of the same name,
 * which a subclass implements. Room chooses when each callback runs, and the schema check's result
 * is handed back to Room as is.
 */
package dbcore

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import sqlite.SqliteDatabase
import validation.ValidationResult

/** Room's open-helper delegate (schema [version]), with each event handed on over the [SqliteDatabase] form its subclass takes. */
@Suppress("RestrictedApi")
abstract class ImageLoader(version: Int) : RoomOpenHelper.Delegate(version) {
    abstract fun createAllTables(sqliteDatabase: SqliteDatabase)
    abstract fun dropAllTables(sqliteDatabase: SqliteDatabase)
    abstract fun onCreate(sqliteDatabase: SqliteDatabase)
    abstract fun onOpen(sqliteDatabase: SqliteDatabase)
    abstract fun onPreMigrate(sqliteDatabase: SqliteDatabase)
    abstract fun onValidateSchema(sqliteDatabase: SqliteDatabase): ValidationResult

    /**
     * These are final so a subclass cannot bypass the wrapping; a fresh wrapper is made on each
     * call and is not kept.
     */
    final override fun createAllTables(db: SupportSQLiteDatabase) = createAllTables(SqliteDatabase(db))
    final override fun dropAllTables(db: SupportSQLiteDatabase) = dropAllTables(SqliteDatabase(db))
    final override fun onCreate(db: SupportSQLiteDatabase) = onCreate(SqliteDatabase(db))
    final override fun onOpen(db: SupportSQLiteDatabase) = onOpen(SqliteDatabase(db))
    final override fun onPreMigrate(db: SupportSQLiteDatabase) = onPreMigrate(SqliteDatabase(db))
    final override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
        onValidateSchema(SqliteDatabase(db))
}

package callbacks

import androidx.room.RoomDatabase
import sqlite.SqliteDatabase

/** A callback added to the Room database builder ([callback]), as the open-helper callback hands it events. */
class RoomCallback(private val callback: RoomDatabase.Callback) {
    fun onOpen(sqliteDatabase: SqliteDatabase) = callback.onOpen(sqliteDatabase.raw)
}

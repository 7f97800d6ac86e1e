package persistence

import androidx.room.RoomDatabase

/**
 * A statement compiled once from [createQuery] and shared across uses on [database] (Room's
 * SharedSQLiteStatement keeps both private).
 */
abstract class SharedStatement(val database: RoomDatabase) {
    abstract fun createQuery(): String
}

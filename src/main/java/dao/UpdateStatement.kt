package dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** A reusable write statement of the video task table; kind 2 deletes one task by id. */
class UpdateStatement(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM enhancevideotask WHERE taskId = ?"
}

package room

import androidx.room.RoomSQLiteQuery

/** Room's pooled query objects. */
object RoomQuery {
    /** A pooled query for [sql] with [argCount] bind arguments (RoomSQLiteQuery.acquire). */
    @JvmStatic
    fun acquire(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)
}

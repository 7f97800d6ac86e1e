package querying

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/** The results of [callable], read again whenever one of [tableNames] changes (Room's createFlow). */
class TableFlow(
    database: RoomDatabase,
    tableNames: Array<String>,
    callable: Callable<Any?>,
    extra: Any?,
) : Flow<Any?> by CoroutinesRoom.createFlow(database, false, tableNames, callable)

package ixvelio.app.remove.repository.room

import ixvelio.app.remove.network.model.EnhanceVideoTask
import kotlinx.coroutines.flow.Flow

/** Reads and writes of the `EnhanceVideoTask` table. */
interface EnhanceVideoTaskDao {

    /** Inserts or replaces the row of [task]. */
    suspend fun insertTask(task: EnhanceVideoTask)

    suspend fun getTaskById(id: String): EnhanceVideoTask?

    suspend fun getAllTasks(): List<EnhanceVideoTask>

    /** Every task, emitted again whenever the table changes. */
    fun getAllTasksAsFlow(): Flow<List<EnhanceVideoTask>>

    suspend fun deleteTask(id: String)
}

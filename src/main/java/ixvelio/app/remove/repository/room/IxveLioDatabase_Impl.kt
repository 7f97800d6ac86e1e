/*
 * Implements the Room database for the `EnhanceVideoTask` and `LUTItem` tables, and their two
 * DAOs, by hand. IxveLioDatabase_Impl builds the open helper from the builder's config, registers
 * both tables with the invalidation tracker and hands out one lazily made DAO of each kind. Each
 * DAO runs its SQL through CoroutinesRoom.execute: writes inside a transaction, reads closing the
 * cursor and releasing the pooled query in finally blocks. Entities are bound to insert
 * placeholders by position and read back by column name, so both mappings must list the same
 * columns.
 */
package ixvelio.app.remove.repository.room

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.DatabaseConfiguration
import androidx.room.EntityInsertionAdapter
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.editor.databinding.IxveLioDatabaseCallback
import callbacks.RoomCallback
import sqlite.SqliteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteStatement
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.network.model.LUTItem
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Hand-written counterpart of the class Room's annotation processor generates for
 * [IxveLioDatabase] (found by `Room.databaseBuilder` under this name): schema version 3 with the
 * `EnhanceVideoTask` and `LUTItem` tables.
 */
class IxveLioDatabase_Impl : IxveLioDatabase() {

    /**
     * Each DAO is created on first request and then reused, so every call to enhanceVideoTaskDao()
     * or lutItemDao() returns the same instance bound to this database.
     */
    private val taskDao by lazy { EnhanceVideoTaskDao_Impl(this) }
    private val lutDao by lazy { LUTItemDao_Impl(this) }

    /** The builder's callbacks, which the open helper ([IxveLioDatabaseCallback]) tells of each open. */
    @JvmField
    var callbacks: ArrayList<RoomCallback>? = null

    /** The open database, set by the open helper. */
    @JvmField
    var db: SqliteDatabase? = null

    /** Makes [database] this database's open one and starts tracking its tables' changes. */
    fun initMetadata(database: SqliteDatabase) {
        // The connection is stored before the invalidation tracker is set up on the same raw
        // database; the tracker is what lets getAllTasksAsFlow emit again after writes.
        mDatabase = database.raw
        internalInitInvalidationTracker(database.raw)
    }

    override fun enhanceVideoTaskDao(): EnhanceVideoTaskDao = taskDao

    override fun lutItemDao(): LUTItemDao = lutDao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Each builder callback is wrapped in a RoomCallback; with no callbacks configured, the
        // list stays null.
        callbacks = config.callbacks?.mapTo(ArrayList()) { RoomCallback(it) }
        // IxveLioDatabaseCallback receives this instance so it can reach callbacks, db and
        // initMetadata; RoomOpenHelper compares the schema hash stored in the file with the hashes
        // passed here when the database is opened.
        val callback = RoomOpenHelper(config, IxveLioDatabaseCallback(this), IDENTITY_HASH, LEGACY_HASH)
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        // The builder's factory makes the actual helper, under the file name from config.
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    /**
     * The empty maps mean there are no shadow tables and no views; only the two named tables are
     * watched.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), TABLE_TASKS, TABLE_LUT)

    override fun clearAllTables() {
        // Room's assertNotMainThread throws when this is called on the main thread.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            // Both deletes share one transaction, so they either both take effect or both roll
            // back.
            beginTransaction()
            db.execSQL("DELETE FROM `$TABLE_TASKS`")
            db.execSQL("DELETE FROM `$TABLE_LUT`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // Runs even when a delete throws: a full WAL checkpoint, then VACUUM only once no
            // transaction is open, because SQLite cannot vacuum inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    companion object {
        const val TABLE_TASKS = "EnhanceVideoTask"
        const val TABLE_LUT = "LUTItem"
        /**
         * Both hashes hold the same value.
         */
        const val IDENTITY_HASH = "74ed94b23b8fc1a496da7ac71591d31a"
        const val LEGACY_HASH = "74ed94b23b8fc1a496da7ac71591d31a"
    }
}

/** Room-style implementation of [EnhanceVideoTaskDao]. */
internal class EnhanceVideoTaskDao_Impl(private val db: IxveLioDatabase_Impl) : EnhanceVideoTaskDao {

    /**
     * INSERT OR REPLACE means a task whose taskId already exists overwrites the whole row. The
     * placeholder order here must match the bind indexes below.
     */
    private val insertion = object : EntityInsertionAdapter<EnhanceVideoTask>(db) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `EnhanceVideoTask` (`taskId`,`upload_signed_url`,`local_path`," +
                "`download_signed_url`,`progress`,`quality`,`created_at`,`upload_video_at`,`upload_video_uuid`," +
                "`ai_completed_at`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: EnhanceVideoTask) {
            // Field and column names differ (signedUrl to upload_signed_url, originPath to
            // local_path, uploadedVideoLocalUUID to upload_video_uuid), and readTask must use the
            // same pairs.
            statement.bindString(1, entity.taskId)
            statement.bindNullableString(2, entity.signedUrl)
            statement.bindNullableString(3, entity.originPath)
            statement.bindNullableString(4, entity.downloadUrl)
            // Progress is a non-null Int, widened to Long for SQLite.
            statement.bindLong(5, entity.progress.toLong())
            statement.bindNullableString(6, entity.quality)
            statement.bindNullableLong(7, entity.createdAt)
            statement.bindNullableLong(8, entity.uploadVideoAt)
            statement.bindNullableString(9, entity.uploadedVideoLocalUUID)
            statement.bindNullableLong(10, entity.aiCompletedAt)
            statement.bindNullableString(11, entity.status)
        }
    }

    private val deletion = object : SharedSQLiteStatement(db) {
        // SQLite table names ignore case, so `enhancevideotask` names the `EnhanceVideoTask`
        // table. One compiled statement is shared, and each acquire needs a matching release.
        override fun createQuery() = "DELETE FROM enhancevideotask WHERE taskId = ?"
    }

    override suspend fun insertTask(task: EnhanceVideoTask) {
        // The true flag marks a write, so Room runs the callable on its transaction executor; the
        // explicit transaction wraps the single insert.
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                insertion.insert(task)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }

    override suspend fun getTaskById(id: String): EnhanceVideoTask? {
        // The pooled query is bound before execute and released in the finally block, after its
        // cursor is closed.
        val roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM enhancevideotask WHERE taskId = ?", 1)
        roomQuery.bindString(1, id)
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), Callable {
            val cursor = query(db, roomQuery, false, null)
            try {
                // Only the first matching row is read; when there is none, the result is null.
                if (cursor.moveToFirst()) readTask(cursor) else null
            } finally {
                cursor.close()
                roomQuery.release()
            }
        })
    }

    override suspend fun getAllTasks(): List<EnhanceVideoTask> {
        val roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM enhancevideotask", 0)
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), Callable {
            val cursor = query(db, roomQuery, false, null)
            try {
                readTasks(cursor)
            } finally {
                cursor.close()
                roomQuery.release()
            }
        })
    }

    override fun getAllTasksAsFlow(): Flow<List<EnhanceVideoTask>> {
        val roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM enhancevideotask", 0)
        // The callable runs again each time the tracker reports a change to enhancevideotask, so
        // each emission is a freshly read full list.
        return CoroutinesRoom.createFlow(db, false, arrayOf("enhancevideotask"), Callable {
            val cursor = query(db, roomQuery, false, null)
            try {
                readTasks(cursor)
            } finally {
                cursor.close()
            }
        })
    }

    override suspend fun deleteTask(id: String) {
        CoroutinesRoom.execute(db, true, Callable {
            // The statement is acquired outside the transaction and released in the outer finally,
            // even when the delete throws. An id with no row deletes nothing, and no error is
            // raised.
            val statement = deletion.acquire()
            statement.bindString(1, id)
            try {
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                deletion.release(statement)
            }
        })
    }

    private fun readTasks(cursor: Cursor): List<EnhanceVideoTask> {
        // The list is sized from the row count, and moveToNext starts before the first row, so an
        // empty table gives an empty list.
        val result = ArrayList<EnhanceVideoTask>(cursor.count)
        while (cursor.moveToNext()) result.add(readTask(cursor))
        return result
    }

    private fun readTask(cursor: Cursor): EnhanceVideoTask {
        fun index(name: String) = getColumnIndexOrThrow(cursor, name)
        // These helpers turn SQL NULL into Kotlin null. taskId and progress are read directly,
        // because their fields are non-null.
        fun string(name: String) = index(name).let { if (cursor.isNull(it)) null else cursor.getString(it) }
        fun long(name: String) = index(name).let { if (cursor.isNull(it)) null else cursor.getLong(it) }
        return EnhanceVideoTask(
            taskId = cursor.getString(index("taskId")),
            signedUrl = string("upload_signed_url"),
            originPath = string("local_path"),
            downloadUrl = string("download_signed_url"),
            progress = cursor.getInt(index("progress")),
            quality = string("quality"),
            createdAt = long("created_at"),
            uploadVideoAt = long("upload_video_at"),
            uploadedVideoLocalUUID = string("upload_video_uuid"),
            aiCompletedAt = long("ai_completed_at"),
            status = string("status")
        )
    }
}

/** Room-style implementation of [LUTItemDao]. */
internal class LUTItemDao_Impl(private val db: IxveLioDatabase_Impl) : LUTItemDao {

    /**
     * Rows are replaced by id, so saving a list that is already cached updates those rows instead
     * of failing.
     */
    private val insertion = object : EntityInsertionAdapter<LUTItem>(db) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `LUTItem` (`id`,`category`,`lut_url`,`name`,`premium`,`thumbnail_url`) " +
                "VALUES (?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: LUTItem) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.category)
            statement.bindString(3, entity.lutUrl)
            statement.bindString(4, entity.name)
            // Premium is stored as 1 or 0, and read back as != 0, so any non-zero value counts as
            // premium.
            statement.bindLong(5, if (entity.premium) 1L else 0L)
            statement.bindString(6, entity.thumbnailUrl)
        }
    }

    private val deletion = object : SharedSQLiteStatement(db) {
        // This statement has no WHERE clause and empties the whole table.
        override fun createQuery() = "DELETE FROM lutitem"
    }

    override suspend fun getLutItems(): List<LUTItem> {
        val roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM lutitem", 0)
        return CoroutinesRoom.execute(db, false, createCancellationSignal(), Callable {
            val cursor = query(db, roomQuery, false, null)
            try {
                val result = ArrayList<LUTItem>(cursor.count)
                while (cursor.moveToNext()) {
                    // Each column index is looked up by name for every row. The six text columns
                    // are read with getString.
                    fun string(name: String) = cursor.getString(getColumnIndexOrThrow(cursor, name))
                    result.add(
                        LUTItem(
                            id = string("id"),
                            category = string("category"),
                            lutUrl = string("lut_url"),
                            name = string("name"),
                            premium = cursor.getInt(getColumnIndexOrThrow(cursor, "premium")) != 0,
                            thumbnailUrl = string("thumbnail_url")
                        )
                    )
                }
                result
            } finally {
                cursor.close()
                roomQuery.release()
            }
        })
    }

    override suspend fun saveLutItems(items: List<LUTItem>) {
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                // The whole list is written in one transaction, so either every item is saved or
                // none is; an empty list writes nothing.
                insertion.insert(items)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }

    override suspend fun clear() {
        CoroutinesRoom.execute(db, true, Callable {
            val statement = deletion.acquire()
            try {
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                deletion.release(statement)
            }
        })
    }
}

/**
 * A null binds SQL NULL, so a null field comes back as null through readTask's helpers rather than
 * as text.
 */
private fun SupportSQLiteStatement.bindNullableString(index: Int, value: String?) {
    if (value == null) bindNull(index) else bindString(index, value)
}

/**
 * Used for the nullable timestamp columns, which readTask reads back with its long helper.
 */
private fun SupportSQLiteStatement.bindNullableLong(index: Int, value: Long?) {
    if (value == null) bindNull(index) else bindLong(index, value)
}

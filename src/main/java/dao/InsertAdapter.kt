/*
 * Writes video enhancement tasks into the EnhanceVideoTask table through Room. The query names the
 * eleven columns, and the bind step fills the placeholders from one entity in that same column
 * order.
 */
package dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import ixvelio.app.remove.network.model.EnhanceVideoTask

/** Inserts (or replaces) video enhancement tasks; kind 4 is the EnhanceVideoTask table. */
class InsertAdapter(database: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<EnhanceVideoTask>(database) {
    /**
     * OR REPLACE deletes a row that conflicts on a unique key, such as an existing task id, and
     * inserts the new one in its place.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `EnhanceVideoTask` (`taskId`,`upload_signed_url`,`local_path`," +
            "`download_signed_url`,`progress`,`quality`,`created_at`,`upload_video_at`,`upload_video_uuid`," +
            "`ai_completed_at`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: EnhanceVideoTask) {
        // Both helpers bind SQL NULL for a null value, because bindString and bindLong take only
        // non-null values.
        fun text(index: Int, value: String?) = if (value == null) statement.bindNull(index) else statement.bindString(index, value)
        fun number(index: Int, value: Long?) = if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
        // Indexes are 1-based and must follow the column list: for example, the signedUrl field
        // goes to upload_signed_url, and originPath goes to local_path.
        statement.bindString(1, entity.taskId)
        text(2, entity.signedUrl)
        text(3, entity.originPath)
        text(4, entity.downloadUrl)
        statement.bindLong(5, entity.progress.toLong())
        text(6, entity.quality)
        number(7, entity.createdAt)
        number(8, entity.uploadVideoAt)
        text(9, entity.uploadedVideoLocalUUID)
        number(10, entity.aiCompletedAt)
        text(11, entity.status)
    }
}

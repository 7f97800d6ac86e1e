/*
 * Runs a prepared Room query against the IxveLioDatabase_Impl held in dao.first and turns the
 * cursor rows into EnhanceVideoTask objects. The kind value chosen at construction picks the
 * behaviour. Kinds 0 and 1 collect every row into a list, while any other kind builds only the
 * first row and yields null when the cursor is empty. Kind 0 and the default release the query as
 * soon as call finishes, so such an instance runs once. Kind 1 leaves the query open for repeated
 * calls and releases it in finalize.
 */
package app.editor.databinding;

import cursors.AppContextHolder;

import common.keys.LayoutKeys;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import ixvelio.app.remove.network.model.EnhanceVideoTask;
import ixvelio.app.remove.repository.room.IxveLioDatabase_Impl;

/**
 * A raw Callable, so callers receive Object and must cast it themselves: to
 * ArrayList<EnhanceVideoTask> for kinds 0 and 1, or to EnhanceVideoTask, possibly null, for any
 * other kind.
 */
public final class EnhanceVideoTaskQuery implements Callable {
    /**
     * Selects both the row mapping in call and the release point for roomQuery. Values 0 and 1 are
     * list reads, and every other value is a single-row read.
     */
    public final int kind;
    /**
     * Only its first field is used, and each branch casts it to IxveLioDatabase_Impl, so it must
     * hold that database type or call throws ClassCastException.
     */
    public final TypedHolder dao;
    /**
     * Owned by this object: released at the end of call for every kind except 1, and for kind 1
     * only on finalization.
     */
    public final RoomSQLiteQuery roomQuery;

    public EnhanceVideoTaskQuery(TypedHolder dao, RoomSQLiteQuery sqlQuery, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.roomQuery = sqlQuery;
    }

    /**
     * Kinds other than 1 fall through to Object's finalize, because their query was already
     * released inside call.
     */
    public void finalize() throws Throwable {
        switch (kind) {
            case 1:
                // kind 1 keeps its query across calls, so it is released only here
                roomQuery.release();
                return;
            default:
                super.finalize();
        }
    }

    /**
     * Each branch opens a cursor, resolves all eleven column indexes once by name, then reads rows
     * by those indexes. The cursor is closed in finally whether the mapping succeeds or throws.
     */
    public Object call() {
        switch (kind) {
            case 0:
                Cursor query = ((IxveLioDatabase_Impl) dao.first).query(roomQuery, null);
                try {
                    // Indexes are looked up before the loop, so each row is read by integer
                    // position instead of by repeated name lookups.
                    int colTaskId = AppContextHolder.getColumnIndex(query, "taskId");
                    int colUploadSignedUrl = AppContextHolder.getColumnIndex(query, "upload_signed_url");
                    int colLocalPath = AppContextHolder.getColumnIndex(query, "local_path");
                    int colDownloadSignedUrl = AppContextHolder.getColumnIndex(query, "download_signed_url");
                    int colProgress = AppContextHolder.getColumnIndex(query, "progress");
                    int colQuality = AppContextHolder.getColumnIndex(query, "quality");
                    int colCreatedAt = AppContextHolder.getColumnIndex(query, "created_at");
                    int colUploadVideoAt = AppContextHolder.getColumnIndex(query, "upload_video_at");
                    int colUploadVideoUuid = AppContextHolder.getColumnIndex(query, "upload_video_uuid");
                    int colAiCompletedAt = AppContextHolder.getColumnIndex(query, "ai_completed_at");
                    int colStatus = AppContextHolder.getColumnIndex(query, "status");
                    // The list is sized to the cursor's row count, so an empty result yields an
                    // empty list rather than null.
                    ArrayList<EnhanceVideoTask> result = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // taskId and progress are read without null checks, while each of the
                        // other nine columns maps a SQL NULL to a Java null. The timestamp columns
                        // are boxed into Long so that NULL stays distinct from 0.
                        result.add(new EnhanceVideoTask(
                                query.getString(colTaskId),
                                query.isNull(colUploadSignedUrl) ? null : query.getString(colUploadSignedUrl),
                                query.isNull(colLocalPath) ? null : query.getString(colLocalPath),
                                query.isNull(colDownloadSignedUrl) ? null : query.getString(colDownloadSignedUrl),
                                query.getInt(colProgress),
                                query.isNull(colQuality) ? null : query.getString(colQuality),
                                query.isNull(colCreatedAt) ? null : query.getLong(colCreatedAt),
                                query.isNull(colUploadVideoAt) ? null : query.getLong(colUploadVideoAt),
                                query.isNull(colUploadVideoUuid) ? null : query.getString(colUploadVideoUuid),
                                query.isNull(colAiCompletedAt) ? null : query.getLong(colAiCompletedAt),
                                query.isNull(colStatus) ? null : query.getString(colStatus)
                        ));
                    }
                    return result;
                } finally {
                    query.close();
                    // Releasing the query here means a kind 0 instance must not be called a second
                    // time.
                    roomQuery.release();
                }
            case 1:
                Cursor query2 = ((IxveLioDatabase_Impl) dao.first).query(roomQuery, null);
                try {
                    int colTaskId = AppContextHolder.getColumnIndex(query2, "taskId");
                    int colUploadSignedUrl = AppContextHolder.getColumnIndex(query2, "upload_signed_url");
                    int colLocalPath = AppContextHolder.getColumnIndex(query2, "local_path");
                    int colDownloadSignedUrl = AppContextHolder.getColumnIndex(query2, "download_signed_url");
                    int colProgress = AppContextHolder.getColumnIndex(query2, "progress");
                    int colQuality = AppContextHolder.getColumnIndex(query2, "quality");
                    int colCreatedAt = AppContextHolder.getColumnIndex(query2, "created_at");
                    int colUploadVideoAt = AppContextHolder.getColumnIndex(query2, "upload_video_at");
                    int colUploadVideoUuid = AppContextHolder.getColumnIndex(query2, "upload_video_uuid");
                    // Unlike the other two branches, this index is looked up by the name held in
                    // LayoutKeys.columnName, so kind 1 fills the completion timestamp from
                    // whichever column that constant names.
                    int colAiCompletedAt = AppContextHolder.getColumnIndex(query2, LayoutKeys.columnName);
                    int colStatus = AppContextHolder.getColumnIndex(query2, "status");
                    ArrayList<EnhanceVideoTask> result = new ArrayList<>(query2.getCount());
                    while (query2.moveToNext()) {
                        result.add(new EnhanceVideoTask(
                                query2.getString(colTaskId),
                                query2.isNull(colUploadSignedUrl) ? null : query2.getString(colUploadSignedUrl),
                                query2.isNull(colLocalPath) ? null : query2.getString(colLocalPath),
                                query2.isNull(colDownloadSignedUrl) ? null : query2.getString(colDownloadSignedUrl),
                                query2.getInt(colProgress),
                                query2.isNull(colQuality) ? null : query2.getString(colQuality),
                                query2.isNull(colCreatedAt) ? null : query2.getLong(colCreatedAt),
                                query2.isNull(colUploadVideoAt) ? null : query2.getLong(colUploadVideoAt),
                                query2.isNull(colUploadVideoUuid) ? null : query2.getString(colUploadVideoUuid),
                                query2.isNull(colAiCompletedAt) ? null : query2.getLong(colAiCompletedAt),
                                query2.isNull(colStatus) ? null : query2.getString(colStatus)
                        ));
                    }
                    return result;
                } finally {
                    // Only the cursor is closed. The query stays usable so the same instance can
                    // be called again, and its release is left to finalize.
                    query2.close();
                }
            default:
                Cursor query3 = ((IxveLioDatabase_Impl) dao.first).query(roomQuery, null);
                try {
                    int colTaskId = AppContextHolder.getColumnIndex(query3, "taskId");
                    int colUploadSignedUrl = AppContextHolder.getColumnIndex(query3, "upload_signed_url");
                    int colLocalPath = AppContextHolder.getColumnIndex(query3, "local_path");
                    int colDownloadSignedUrl = AppContextHolder.getColumnIndex(query3, "download_signed_url");
                    int colProgress = AppContextHolder.getColumnIndex(query3, "progress");
                    int colQuality = AppContextHolder.getColumnIndex(query3, "quality");
                    int colCreatedAt = AppContextHolder.getColumnIndex(query3, "created_at");
                    int colUploadVideoAt = AppContextHolder.getColumnIndex(query3, "upload_video_at");
                    int colUploadVideoUuid = AppContextHolder.getColumnIndex(query3, "upload_video_uuid");
                    int colAiCompletedAt = AppContextHolder.getColumnIndex(query3, "ai_completed_at");
                    int colStatus = AppContextHolder.getColumnIndex(query3, "status");
                    EnhanceVideoTask result = null;
                    // moveToFirst returns false for an empty result, which leaves result null. Any
                    // rows after the first are ignored.
                    if (query3.moveToFirst()) {
                        String taskId = query3.getString(colTaskId);
                        String uploadSignedUrl = query3.isNull(colUploadSignedUrl) ? null : query3.getString(colUploadSignedUrl);
                        String localPath = query3.isNull(colLocalPath) ? null : query3.getString(colLocalPath);
                        String downloadSignedUrl = query3.isNull(colDownloadSignedUrl) ? null : query3.getString(colDownloadSignedUrl);
                        int progress = query3.getInt(colProgress);
                        String quality = query3.isNull(colQuality) ? null : query3.getString(colQuality);
                        Long createdAt = query3.isNull(colCreatedAt) ? null : query3.getLong(colCreatedAt);
                        Long uploadVideoAt = query3.isNull(colUploadVideoAt) ? null : query3.getLong(colUploadVideoAt);
                        String uploadVideoUuid = query3.isNull(colUploadVideoUuid) ? null : query3.getString(colUploadVideoUuid);
                        Long aiCompletedAt = query3.isNull(colAiCompletedAt) ? null : query3.getLong(colAiCompletedAt);
                        final String status = query3.isNull(colStatus) ? null : query3.getString(colStatus);
                        result = new EnhanceVideoTask(
                                taskId,
                                uploadSignedUrl,
                                localPath,
                                downloadSignedUrl,
                                progress,
                                quality,
                                createdAt,
                                uploadVideoAt,
                                uploadVideoUuid,
                                aiCompletedAt,
                                status
                        );
                    }
                    return result;
                } finally {
                    query3.close();
                    // The query is released after the single-row read, as in kind 0, so a
                    // default-kind instance is also used once.
                    roomQuery.release();
                }
        }
    }
}

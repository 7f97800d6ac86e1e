/*
 * Defines the schema lifecycle for a database with two tables, EnhanceVideoTask and LUTItem, on
 * behalf of the IxveLioDatabase_Impl passed in. createAllTables and dropAllTables issue the table
 * statements. onOpen hands the opened connection back to the database and notifies its registered
 * callbacks. onValidateSchema compares the live table layouts against the expected column
 * definitions. The columns declared in createAllTables and in onValidateSchema must stay
 * identical, because any difference makes validation fail.
 */
package app.editor.databinding;

import dbcore.ImageLoader;

import dbhelpers.BitmapDecoder;

import sqlite.SqliteDatabase;

import schema.ColumnInfo;
import schema.TableInfo;

import validation.ValidationResult;

import callbacks.RoomCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import ixvelio.app.remove.repository.room.IxveLioDatabase_Impl;

public final class IxveLioDatabaseCallback extends ImageLoader {

    /**
     * Shared with the owning database, so the hooks can set its db field and read its callbacks
     * list.
     */
    public final IxveLioDatabase_Impl database;

    public IxveLioDatabaseCallback(IxveLioDatabase_Impl database) {
        super(3);
        this.database = database;
    }

    @Override
    public void createAllTables(SqliteDatabase sqliteDatabase) {
        // IF NOT EXISTS makes these statements harmless when a table is already present. taskId is
        // the primary key and, together with progress, the only NOT NULL column, which is why the
        // query mapping reads those two without null checks.
        sqliteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `EnhanceVideoTask` (`taskId` TEXT NOT NULL, `upload_signed_url` TEXT, `local_path` TEXT, `download_signed_url` TEXT, `progress` INTEGER NOT NULL, `quality` TEXT, `created_at` INTEGER, `upload_video_at` INTEGER, `upload_video_uuid` TEXT, `ai_completed_at` INTEGER, `status` TEXT, PRIMARY KEY(`taskId`))");
        sqliteDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `LUTItem` (`id` TEXT NOT NULL, `category` TEXT NOT NULL, `lut_url` TEXT NOT NULL, `name` TEXT NOT NULL, `premium` INTEGER NOT NULL, `thumbnail_url` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The room_master_table row with id 42 holds the identity hash. INSERT OR REPLACE keeps
        // that single row, so running creation again overwrites it instead of adding a duplicate.
        sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        sqliteDatabase.execSQL(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '74ed94b23b8fc1a496da7ac71591d31a')");
    }

    @Override
    public void dropAllTables(SqliteDatabase sqliteDatabase) {
        // Only the two data tables are dropped; room_master_table is left in place.
        sqliteDatabase.execSQL("DROP TABLE IF EXISTS `EnhanceVideoTask`");
        sqliteDatabase.execSQL("DROP TABLE IF EXISTS `LUTItem`");
        ArrayList<RoomCallback> callbacks = database.callbacks;
        if (callbacks != null) {
            for (RoomCallback callback : callbacks) {
                callback.getClass();
            }
        }
    }

    @Override
    public void onCreate(SqliteDatabase sqliteDatabase) {
        ArrayList<RoomCallback> callbacks = database.callbacks;
        if (callbacks != null) {
            for (RoomCallback callback : callbacks) {
                callback.getClass();
            }
        }
    }

    @Override
    public void onOpen(SqliteDatabase sqliteDatabase) {
        // The connection is assigned first, so initMetadata and every callback's onOpen run after
        // the database already holds it.
        database.db = sqliteDatabase;
        database.initMetadata(sqliteDatabase);
        ArrayList<RoomCallback> callbacks = database.callbacks;
        if (callbacks != null) {
            for (RoomCallback callback : callbacks) {
                // Callbacks are notified in list order; a null list means none were registered and
                // is skipped.
                callback.onOpen(sqliteDatabase);
            }
        }
    }

    @Override
    public void onPreMigrate(SqliteDatabase sqliteDatabase) {
        // Runs before any migration step and hands the same connection to BitmapDecoder.
        BitmapDecoder.dropFtsSyncTriggers(sqliteDatabase);
    }

    @Override
    public ValidationResult onValidateSchema(SqliteDatabase sqliteDatabase) {
        // Expected layout of EnhanceVideoTask. The first ColumnInfo argument is 1 only for the
        // primary key, the boolean is true exactly for the columns created NOT NULL, and the map
        // capacity matches the eleven columns.
        HashMap<String, ColumnInfo> columns = new HashMap<>(11);
        columns.put("taskId", new ColumnInfo(1, "taskId", "TEXT", null, true, 1));
        columns.put("upload_signed_url", new ColumnInfo(0, "upload_signed_url", "TEXT", null, false, 1));
        columns.put("local_path", new ColumnInfo(0, "local_path", "TEXT", null, false, 1));
        columns.put("download_signed_url", new ColumnInfo(0, "download_signed_url", "TEXT", null, false, 1));
        columns.put("progress", new ColumnInfo(0, "progress", "INTEGER", null, true, 1));
        columns.put("quality", new ColumnInfo(0, "quality", "TEXT", null, false, 1));
        columns.put("created_at", new ColumnInfo(0, "created_at", "INTEGER", null, false, 1));
        columns.put("upload_video_at", new ColumnInfo(0, "upload_video_at", "INTEGER", null, false, 1));
        columns.put("upload_video_uuid", new ColumnInfo(0, "upload_video_uuid", "TEXT", null, false, 1));
        columns.put("ai_completed_at", new ColumnInfo(0, "ai_completed_at", "INTEGER", null, false, 1));
        columns.put("status", new ColumnInfo(0, "status", "TEXT", null, false, 1));
        // Both sets are empty, so the expected table declares no foreign keys or indices.
        HashSet foreignKeys = new HashSet<>(0);
        HashSet indices = new HashSet<>(0);
        TableInfo expected = new TableInfo("EnhanceVideoTask", columns, foreignKeys, indices);
        // The actual layout is read from the open connection under the same table name, so the two
        // can be compared with equals.
        TableInfo actual = TableInfo.read(sqliteDatabase, "EnhanceVideoTask");
        if (!expected.equals(actual)) {
            // Returns on the first mismatch, so LUTItem is not checked when EnhanceVideoTask
            // fails. The message includes both the expected and the found layout.
            return new ValidationResult(false, "EnhanceVideoTask(ixvelio.app.remove.network.model.EnhanceVideoTask).\n Expected:\n"
                    + expected + "\n Found:\n" + actual);
        }

        // All six LUTItem columns are NOT NULL, matching the boolean true on each entry, and id is
        // the only primary key.
        HashMap<String, ColumnInfo> lutColumns = new HashMap<>(6);
        lutColumns.put("id", new ColumnInfo(1, "id", "TEXT", null, true, 1));
        lutColumns.put("category", new ColumnInfo(0, "category", "TEXT", null, true, 1));
        lutColumns.put("lut_url", new ColumnInfo(0, "lut_url", "TEXT", null, true, 1));
        lutColumns.put("name", new ColumnInfo(0, "name", "TEXT", null, true, 1));
        lutColumns.put("premium", new ColumnInfo(0, "premium", "INTEGER", null, true, 1));
        lutColumns.put("thumbnail_url", new ColumnInfo(0, "thumbnail_url", "TEXT", null, true, 1));
        HashSet lutForeignKeys = new HashSet<>(0);
        HashSet lutIndices = new HashSet<>(0);
        TableInfo lutExpected = new TableInfo("LUTItem", lutColumns, lutForeignKeys, lutIndices);
        TableInfo lutActual = TableInfo.read(sqliteDatabase, "LUTItem");
        if (!lutExpected.equals(lutActual)) {
            return new ValidationResult(false, "LUTItem(ixvelio.app.remove.network.model.LUTItem).\n Expected:\n"
                    + lutExpected + "\n Found:\n" + lutActual);
        }
        // Reached only when both tables match, and this result carries a null message.
        return new ValidationResult(true, null);
    }
}

package sqlite

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * How a framework SQLite open helper is to be made (the settings sqlite-framework keeps private
 * in FrameworkSQLiteOpenHelper).
 */
class HelperConfig(
    val context: Context,
    val name: String?,
    val callback: SupportSQLiteOpenHelper.Callback,
    val useNoBackupDirectory: Boolean,
    val allowDataLossOnRecovery: Boolean,
    val writeAheadLoggingEnabled: Boolean,
)

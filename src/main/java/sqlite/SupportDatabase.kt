package sqlite

/** AndroidX SQLite's SupportSQLiteDatabase, under the name the Room helpers take. */
typealias SupportDatabase = androidx.sqlite.db.SupportSQLiteDatabase

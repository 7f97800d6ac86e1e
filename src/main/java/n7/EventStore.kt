package n7

/** The transport runtime's SQLite event store under the name some callers use. */
typealias EventStore = com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore

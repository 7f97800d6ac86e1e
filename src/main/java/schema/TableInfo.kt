package schema

import sqlite.SqliteDatabase

/** A Room table description ([info]): the expected one built from [ColumnInfo]s, or the one [read] from the database. */
class TableInfo private constructor(val info: androidx.room.util.TableInfo) {

    @Suppress("UNCHECKED_CAST")
    constructor(name: String, columns: Map<String, ColumnInfo>, foreignKeys: Set<*>, indices: Set<*>) : this(
        androidx.room.util.TableInfo(
            name, columns.mapValues { it.value.column },
            foreignKeys as Set<androidx.room.util.TableInfo.ForeignKey>, indices as Set<androidx.room.util.TableInfo.Index>
        )
    )

    override fun equals(other: Any?) = other is TableInfo && info == other.info

    override fun hashCode() = info.hashCode()

    override fun toString() = info.toString()

    companion object {
        @JvmStatic
        fun read(sqliteDatabase: SqliteDatabase, tableName: String) = TableInfo(androidx.room.util.TableInfo.read(sqliteDatabase.raw, tableName))
    }
}

/*
 * Gives the LUT item DAO's Room work as a Callable. `call` casts the DAO's `primary` to the
 * generated database and picks a branch by `kind`. A write wraps the adapter's insert in a
 * transaction. A read runs the prepared query, maps each cursor row to an item, and closes the
 * cursor and releases the query in `finally`.
 */
package app.editor.databinding

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.repository.room.IxveLioDatabase_Impl

/**
 * The LUT item DAO's database work (the DAO holds the database, its insert adapter and its delete
 * statement): kind 0 saves the items in [arg] in one transaction, kind 1 reads every row of the
 * query in [arg].
 */
class RoomCall(private val kind: Int, private val dao: BottomBarBinding, private val arg: Any?) : java.util.concurrent.Callable<Any?> {
    override fun call(): Any? {
        val db = dao.primary as IxveLioDatabase_Impl
        return when (kind) {
            0 -> {
                // `setTransactionSuccessful` is reached only if `insert` returns normally; if it
                // throws, `endTransaction` in `finally` rolls back the whole list.
                db.beginTransaction()
                try {
                    @Suppress("UNCHECKED_CAST")
                    (dao.secondary as EntityInsertionAdapter<LUTItem>).insert(arg as List<LUTItem>)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                // The write branch returns Unit, so both branches fit the Callable's `Any?`
                // result.
                Unit
            }
            else -> {
                val roomQuery = arg as RoomSQLiteQuery
                val cursor = query(db, roomQuery, false, null)
                try {
                    // Sizing the list by the cursor's row count saves regrowing it.
                    val result = ArrayList<LUTItem>(cursor.count)
                    while (cursor.moveToNext()) {
                        // Each column is looked up by name on every row; a missing column throws
                        // instead of reading a wrong index.
                        fun string(name: String) = cursor.getString(getColumnIndexOrThrow(cursor, name))
                        result.add(
                            LUTItem(
                                id = string("id"),
                                category = string("category"),
                                lutUrl = string("lut_url"),
                                name = string("name"),
                                premium = cursor.getInt(getColumnIndexOrThrow(cursor, "premium")) != 0,
                                thumbnailUrl = string("thumbnail_url"),
                            )
                        )
                    }
                    result
                } finally {
                    // Closing here frees the cursor even when mapping a row throws; releasing the
                    // query hands it back to Room's shared pool.
                    cursor.close()
                    roomQuery.release()
                }
            }
        }
    }
}

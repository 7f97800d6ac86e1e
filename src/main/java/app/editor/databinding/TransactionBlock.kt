/*
 * Runs the DAO's shared delete statement inside a database transaction and returns Unit for the
 * Callable.
 */
package app.editor.databinding

import androidx.room.SharedSQLiteStatement
import ixvelio.app.remove.repository.room.IxveLioDatabase_Impl

/** The LUT item DAO's transactional statement (kind 4: delete every LUT item, in one transaction). */
class TransactionBlock(private val dao: BottomBarBinding, private val kind: Int) : java.util.concurrent.Callable<Any?> {
    override fun call(): Any? {
        val db = dao.primary as IxveLioDatabase_Impl
        val statement = dao.tertiary as SharedSQLiteStatement
        // `acquire` hands out the shared compiled statement; the outer `finally` releases it even
        // if the transaction throws, so later calls can reuse it.
        val stmt = statement.acquire()
        try {
            db.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                // Without this mark, `endTransaction` rolls the delete back.
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            statement.release(stmt)
        }
        return Unit
    }
}

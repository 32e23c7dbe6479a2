package androidx.room

import android.content.ContentValues
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Runs an update on the database it is invoked with, using the captured arguments.
 */
internal class UpdateAction(
    private val table: String,
    private val conflictAlgorithm: Int,
    private val values: ContentValues,
    private val whereClause: String?,
    private val whereArgs: Array<Any?>?
) : (SupportSQLiteDatabase) -> Int {
    /**
     * Returns the row count from update. The same captured arguments are reused on every
     * invocation.
     */
    override fun invoke(db: SupportSQLiteDatabase): Int {
        return db.update(table, conflictAlgorithm, values, whereClause, whereArgs)
    }
}

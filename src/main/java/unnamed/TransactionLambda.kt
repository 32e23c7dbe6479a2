/*
 * Runs one step of a Room transaction: enter 0 begins the database's internal transaction and any
 * other value ends it. It always returns null.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

internal class TransactionLambda(
    private val database: RoomDatabase,
    private val enter: Int
) : Function1<SupportSQLiteDatabase, Any?> {

    override fun invoke(db: SupportSQLiteDatabase): Any? {
        if (enter == 0) {
            database.internalBeginTransaction()
        } else {
            database.internalEndTransaction()
        }
        return null
    }
}

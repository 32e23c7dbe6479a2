/*
 * Provides static fallbacks for SupportSQLiteDatabase operations: executing SQL with bind
 * arguments always throws UnsupportedOperationException, and write-ahead logging always reports
 * disabled.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase

abstract class SqliteStubs {
    companion object {
        @JvmStatic
        fun execSqlUnsupported(
            db: SupportSQLiteDatabase?,
            sql: String,
            bindArgs: Array<Any?>?
        ) {
            throw UnsupportedOperationException()
        }

        @JvmStatic
        fun isWriteAheadLoggingEnabled(db: SupportSQLiteDatabase?) = false
    }
}

/*
 * Holds a database action that ignores its database and always returns null.
 */
package androidx.room

import androidx.sqlite.db.SupportSQLiteDatabase

internal val NULL_RESULT_ACTION: (SupportSQLiteDatabase) -> Any? = { null }

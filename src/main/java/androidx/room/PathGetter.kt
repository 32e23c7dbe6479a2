/*
 * Provides a function that reads a database's file path, which may be null.
 */
package androidx.room

import androidx.sqlite.db.SupportSQLiteDatabase

internal val PATH_GETTER: (SupportSQLiteDatabase) -> String? = { db -> db.path }

/*
 * Holds the no-argument yieldIfContendedSafely overload as a plain function type.
 */
package androidx.room

import androidx.sqlite.db.SupportSQLiteDatabase

internal val YIELD_IF_CONTENDED_FUNCTION_REF: (SupportSQLiteDatabase) -> Boolean =
    SupportSQLiteDatabase::yieldIfContendedSafely

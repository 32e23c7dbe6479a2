package androidx.room

import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.reflect.KFunction

/**
 * This is an unbound reflective reference, so callers pass the database first.
 */
internal val YIELD_IF_CONTENDED_FUNCTION: KFunction<Boolean> =
    SupportSQLiteDatabase::yieldIfContendedSafely

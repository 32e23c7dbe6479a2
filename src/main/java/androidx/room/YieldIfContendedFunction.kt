/*
 * Holds the no-argument yieldIfContendedSafely overload as a KFunction returning Boolean; the
 * typed KFunction1 local picks that overload first.
 */
package androidx.room

import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.reflect.KFunction
import kotlin.reflect.KFunction1

internal val YIELD_IF_CONTENDED_FUNCTION: KFunction<Boolean> =
    run { val f: KFunction1<SupportSQLiteDatabase, Boolean> = SupportSQLiteDatabase::yieldIfContendedSafely; f }

/*
 * Exposes the database version as a readable and writable property reference.
 */
package androidx.room

import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.reflect.KMutableProperty1

internal val VERSION_PROPERTY: KMutableProperty1<SupportSQLiteDatabase, Int> =
    SupportSQLiteDatabase::version

/*
 * Exposes the database page size as a readable and writable property reference.
 */
package androidx.room

import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.reflect.KMutableProperty1

internal val PAGE_SIZE_PROPERTY: KMutableProperty1<SupportSQLiteDatabase, Long> = SupportSQLiteDatabase::pageSize

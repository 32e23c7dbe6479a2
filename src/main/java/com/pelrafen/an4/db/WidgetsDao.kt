/*
 * Room access to widgets rows by id: put replaces any row with the same id, and get returns null
 * when none exists.
 */
package com.pelrafen.an4.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface WidgetsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun put(entity: WidgetEntity)
    @Query("SELECT * FROM widgets WHERE id=:id")
    fun get(id: Int): WidgetEntity?
    @Query("DELETE FROM widgets WHERE id=:id")
    fun delete(id: Int)
}

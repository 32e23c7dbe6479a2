/*
 * Reads and writes the connections table through Room: whole rows are inserted or replaced, looked
 * up by id either once or as an observed stream, renamed in place, and selected or deleted by the
 * origin column's CLOUD and LOCAL values.
 */
package com.pelrafen.an4.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ConnectionsDao {
    /**
     * A row with an existing primary key is replaced, and Room returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun put(directConnectionEntity: ConnectionEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun put(serverEntities: List<ConnectionEntity>): List<Long>

    @Query("DELETE FROM connections WHERE id=:id")
    fun delete(id: Long)

    @Query("SELECT * FROM connections")
    suspend fun get(): List<ConnectionEntity>?

    @Query("SELECT * FROM connections WHERE id=:id")
    fun get(id: Long): Flow<ConnectionEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM connections WHERE id=:id")
    fun getSync(id: Long): ConnectionEntity?

    @Query("SELECT COUNT(*) FROM connections")
    fun count(): Int

    @Query("UPDATE connections SET name=:name WHERE id=:id")
    fun rename(id: Long, name:String)

    @Query("DELETE FROM connections WHERE origin='CLOUD'")
    fun clearCloudServers()

    @Query("SELECT * FROM connections WHERE origin='CLOUD'")
    suspend fun getClouds(): List<ConnectionEntity>?

    @Query("SELECT * FROM connections WHERE origin='LOCAL'")
    suspend fun getDirects(): List<ConnectionEntity>?
}

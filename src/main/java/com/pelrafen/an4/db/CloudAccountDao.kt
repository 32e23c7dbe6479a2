/*
 * Room data access for cloud accounts: listing, counting, lookup, deletion by id or by url and
 * username, and two inserts that replace on conflict. Only the full listing is suspend; Room
 * rejects the blocking calls on the main thread unless the database allows it.
 */
package com.pelrafen.an4.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CloudAccountDao {
    @Query("SELECT * FROM accounts")
    suspend fun get(): List<CloudAccountEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM accounts WHERE id=:id")
    fun get(id: Long): CloudAccountEntity?

    @Query("SELECT COUNT(*) FROM accounts")
    fun count(): Int

    @Query("DELETE FROM accounts WHERE id=:id")
    fun delete(id: Long)

    @Query("DELETE FROM accounts WHERE url=:url AND username=:username")
    fun delete(url: String, username: String)

    /**
     * With id 0 Room lets SQLite generate a new key; a row with the same id is deleted and
     * reinserted. The row id is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun put(entity: CloudAccountEntity): Long

    // Reuses the id of an existing account with the same url and username
    @Query("INSERT OR REPLACE INTO accounts(id, url, username, avatarUrl, loginProvider, accessToken, refreshToken) " +
                   "values ((SELECT id from accounts WHERE url=:url AND username=:username)," +
                          "(:url)," +
                          "(:username)," +
                          "(:avatarUrl)," +
                          "(:loginProvider)," +
                          "(:accessToken)," +
                          "(:refreshToken))")
    /**
     * With no matching account the subquery gives NULL, so SQLite assigns a fresh id. Fields left
     * to their defaults are stored as empty strings.
     */
    fun put(url: String, username: String,
            avatarUrl: String = "",
            loginProvider: String = "",
            accessToken: String = "",
            refreshToken: String = ""): Long
}

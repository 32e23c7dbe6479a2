/*
 * Room row for one cloud account; an id of 0 tells Room to generate the key on insert.
 */
package com.pelrafen.an4.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "accounts")
data class CloudAccountEntity(
    val username: String,
    val avatarUrl: String,
    val loginProvider: String,
    val url: String,
    val accessToken: String,
    val refreshToken: String,
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L
)

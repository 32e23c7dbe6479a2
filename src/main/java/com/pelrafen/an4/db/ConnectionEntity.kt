package com.pelrafen.an4.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pelrafen.an3.model.Server

/**
 * Saved server connection; cloudAccountId is a plain Long with no foreign key that defaults to -1,
 * and id 0 lets Room generate the key.
 */
@Entity(tableName = "connections")
data class ConnectionEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val name: String = "",
    val url: String,
    val origin: Server.Origin,
    val version: String,
    val token: String = "",
    val cloudAccountId: Long = -1
)

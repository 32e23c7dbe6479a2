/*
 * Room row of the widgets table keyed by id, holding an action, server and entity ids, names and
 * color.
 */
package com.pelrafen.an4.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "widgets")
data class WidgetEntity(
    @PrimaryKey
    val id: Int = -1,
    val action: String = "",
    val serverId: Long = -1L,
    val entityId: String = "",
    val entityName: String = "",
    val serverName: String = "",
    val color: Int = 0xFFF
)

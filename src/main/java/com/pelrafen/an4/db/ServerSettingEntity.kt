/*
 * Holds one row of display settings per server, with its list and map fields flattened to text by
 * the database's converters.
 */
package com.pelrafen.an4.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "server_settings")
data class ServerSettingEntity(
    @PrimaryKey()
    val id: Long = 0,
    val cameraIds: List<CameraSortEntity> = listOf(),
    val layoutCameraIds: List<String> = listOf(),
    val actionMarkedIds: List<String> = listOf(),
    val camerasLayoutId: String = "",
    val featuresVisible: List<String> = listOf(),
    val featuresCut: List<String> = listOf(),
    val featuresHidden: List<String> = listOf(),
    val pushSubscribtionState: Boolean = false,
    val permissions: Map<String, String> = mapOf()
) {
    /**
     * Only the three feature lists count; camera ids, layout and permissions are ignored.
     */
    fun isEmpty() = featuresVisible.isEmpty() &&
            featuresCut.isEmpty() &&
            featuresHidden.isEmpty()
}

/*
 * Room table of per-camera settings with one row per server and camera id pair, so the same camera
 * id can hold separate settings under each server.
 */
package com.pelrafen.an4.db

import androidx.room.Entity

@Entity(tableName = "camera_settings", primaryKeys = ["serverId", "cameraId"])
data class CameraSettingEntity(
    var serverId: Long,
    var cameraId: String,
    var liveStreamId: String = "",
    var storageId: String = "",
    var rotationAngle: Int = 0,
    var onecamEventsAppearance: Int = -1,
    var onecamEventsTileW: Int = -1,
    var onecamEventsFilterByType: Int = -1
)

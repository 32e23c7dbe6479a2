/*
 * Stores settings per server in server_settings and per camera in camera_settings, keyed by server
 * id and camera id, with replace-on-conflict writes and nullable lookups.
 */
package com.pelrafen.an4.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ServerSettingsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun put(cameraSettingEntity: CameraSettingEntity)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun put(serverSettingEntity: ServerSettingEntity)
    /**
     * Removes only the server_settings row; camera_settings rows for that server stay.
     */
    @Query("DELETE FROM server_settings WHERE id=:id")
    fun delete(id: Long)
    @Query("SELECT * FROM camera_settings WHERE serverId=:serverId and cameraId=:cameraId")
    fun get(serverId: Long, cameraId:String): CameraSettingEntity?
    @Query("SELECT * FROM server_settings WHERE id=:id")
    fun get(id: Long): ServerSettingEntity?
}

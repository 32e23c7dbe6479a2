/*
 * Holds one camera's server id, camera id, display name and active flag as a value type.
 */
package com.pelrafen.an4.ui.multicam

data class CameraItem(
    val serverId: Long,
    val cameraId: String,
    val name: String,
    val active: Boolean,
)

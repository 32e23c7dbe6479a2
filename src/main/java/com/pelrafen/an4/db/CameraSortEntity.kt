/*
 * A camera id with an enabled flag, kept inside JSON lists by CameraItemsListConverter.
 */
package com.pelrafen.an4.db

data class CameraSortEntity(val cameraId: String, var isEnabled: Boolean)

/*
 * Immutable screen snapshot; defaults: serverId -1, empty cameraId, live on, idle.
 */
package com.pelrafen.an4.ui.debug

import com.pelrafen.an4.ui.utils.Loading

data class DebugState(
    val serverId: Long = -1,
    val cameraId: String = "",
    val liveVideo: Boolean = true,
    var loading: Loading = Loading.Idle,
)

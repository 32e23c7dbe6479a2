/*
 * Holds what the camera screen shows and permits as one data class: identity, dewarped image,
 * video and player info, access flags, chosen play method and buffer bounds. Every field has a
 * default, so a bare CameraViewState() is a valid idle, active state with live and archive access
 * allowed.
 */
package com.pelrafen.an4.ui.camera

import android.graphics.Bitmap
import android.os.Bundle
import androidx.annotation.OptIn
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.media3.common.util.UnstableApi
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.utils.players.Player
import com.pelrafen.an4.utils.players.PlayerBase
import com.pelrafen.an4.utils.video.exo.BufferDataSource
import com.pelrafen.an4.utils.video.vlc.RotationAngle

/**
 * Default values are evaluated on each construction, so every new instance gets its own 16x9
 * placeholder bitmap and state map. copy() hands the same bitmap and map to the copy unless they
 * are replaced.
 */
@OptIn(UnstableApi::class)
data class CameraViewState(
    val cameraId: String = "",
    val name: String = "",
    val subtitles: String = "",
    val dewarpImage: Bitmap = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888),
    val video: VideoState? = null,
    val rotationAngle: RotationAngle = RotationAngle.ANGLE_0,
    val info: PlayerBase.Info = PlayerBase.Info(),
    val active: Boolean = true,
    val downloadPreviews: Boolean = false,
    val startExportBundle: Bundle? = null,
    val features: SnapshotStateMap<Feature, Boolean> = mutableStateMapOf(),
    val loading: Loading = Loading.Idle,
    val deepLink: String = "",
    val accessLive: Boolean = true,
    val accessArchive: Boolean = true,
    val watermarkText: String = "",
    val showGotoNeighbors: Boolean = false,
    var keyframes: Boolean? = null,
    val playMethod: Player.Method = Player.Method.MP4_HTTP,
    val playMethods: List<Player.Method> = emptyList(),
    val buffer: BufferDataSource.Bounds = BufferDataSource.Bounds(),
    val urlToShare: String = ""
)

package com.pelrafen.an4.ui.main

import androidx.compose.runtime.Composable
import com.pelrafen.an4.ui.camera.CameraView
import com.pelrafen.an4.ui.utils.NavTarget

// The screen NavHostNode shows for the camera target, joined to its view: a target time opens
// the archive there (CameraView takes -1 for live), no time opens live.

@Composable
fun CameraScreenView(navTarget: NavTarget.Camera) = CameraView(
    timestamp = if (navTarget.targetTime > 0) navTarget.targetTime else -1L,
    cameraId = navTarget.cameraId,
    storageId = navTarget.storageId,
    startTime = navTarget.targetTime,
    playerState = navTarget.targetState,
)

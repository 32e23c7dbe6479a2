/*
 * Holds the camera settings panel's situation, stream names and selected stream index.
 */
package com.pelrafen.an4.ui.camera.views

data class CameraSettingsState(
    val situation: CameraSettingsSituation = CameraSettingsSituation.HIDE,
    val streamNames: List<String> = emptyList(),
    val currentStreamIndex: Int = 0
)

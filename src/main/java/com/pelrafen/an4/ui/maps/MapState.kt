/*
 * Immutable snapshot of the map screen: the geo source, clustered camera items, online states
 * keyed by string, and dialog and error flags.
 */
package com.pelrafen.an4.ui.maps

import com.pelrafen.an3.model.Camera
import com.pelrafen.an3.model.axxonnext.OnlineState
import com.pelrafen.an4.ui.utils.map_utils.CameraClusterItem

/**
 * With every default, the map uses GoogleNormal, shows no items or cameras, is not loading,
 * reports no error and hides video.
 */
data class MapState(
    val source: GeoSource = GeoSource.GoogleNormal,
    val items: List<CameraClusterItem> = emptyList(),
    val cameraStates: Map<String, OnlineState> = emptyMap(),
    val isLoading: Boolean = false,
    val cameraId: String = "",
    val camerasDialog: List<Camera> = emptyList(),
    val errorNoCameras: Boolean = false,
    val showVideoOnMap: Boolean = false,
)

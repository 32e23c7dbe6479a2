/*
 * Bundles loaded camera containers, loading status, search, sorting and display settings into one
 * data class, defaulting to an empty idle state sorted by id in four columns; val fields change
 * only through copy, while var fields can also be reassigned in place.
 */
package com.pelrafen.an4.ui.multicam

import com.pelrafen.an3.model.CamerasContainer
import com.pelrafen.an3.model.Sorting
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.utils.players.Player

data class MulticamState(
    var cameraContainers: List<CamerasContainer> = emptyList(),
    var loading: Loading = Loading.Idle,
    val search: String = "",
    val title: String = "",
    val sortMode: Sorting.Cameras = Sorting.Cameras.Id,
    val currentGroup: CamerasContainer? = null,
    var showDisactivatedCameras: Boolean = false,
    var liveVideo: Boolean = false,
    var showSearch: Boolean = false,
    val columns: Int = 4,
    val maxLiveCameras: Int = 10,
    var keyframes: Boolean? = null,
    val playMethod: Player.Method = Player.Method.MP4_HTTP,
    val playMethods: List<Player.Method> = Player.Method.entries,
    var showlimitReachedPlate: Boolean = false,
)

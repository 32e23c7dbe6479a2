package com.pelrafen.an4.ui.main

import androidx.compose.runtime.Composable
import com.pelrafen.an4.ui.maps.MapView
import com.pelrafen.an4.ui.utils.NavTarget

// The map screen NavHostNode shows for NavTarget.Map, joined to its view.

@Composable
fun MapScreenView(navTarget: NavTarget.Map) = MapView(navTarget.serverId, navTarget.cameraId)

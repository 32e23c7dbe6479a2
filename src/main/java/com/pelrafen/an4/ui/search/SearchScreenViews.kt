package com.pelrafen.an4.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.search.plate.SearchByPlateView
import com.pelrafen.an4.ui.utils.NavTarget
import unnamed.FaceNavContent
import unnamed.VmdaSearchLambda

// The search screens NavHostNode shows for the face, VMDA and plate targets, joined to their views.

@Composable
fun FaceScreenView(navTarget: NavTarget.Face) = FaceNavContent(navTarget)(Modifier)

@Composable
fun VmdaScreenView(navTarget: NavTarget.Vmda) = VmdaSearchLambda(navTarget)(Modifier)

@Composable
fun AutoNavContent(screen: NavTarget.Auto) =
    SearchByPlateView(plate = screen.targetPlate, cameraName = screen.targetCameraId)

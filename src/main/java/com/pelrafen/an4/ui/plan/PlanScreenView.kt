package com.pelrafen.an4.ui.main

import androidx.compose.runtime.Composable
import com.pelrafen.an4.ui.plan.PlanView
import com.pelrafen.an4.ui.utils.NavTarget

// The building plan screen NavHostNode shows for NavTarget.Plan, joined to its view.

@Composable
fun PlanScreenView(navTarget: NavTarget.Plan) = PlanView(navTarget.serverId, navTarget.cameraId)

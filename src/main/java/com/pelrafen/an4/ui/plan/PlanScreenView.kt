package com.pelrafen.an4.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.utils.NavTarget
import unnamed.PlanContentLambda

// The building plan screen NavHostNode shows for NavTarget.Plan, joined to its view.

@Composable
fun PlanScreenView(navTarget: NavTarget.Plan) = PlanContentLambda(navTarget)(Modifier)

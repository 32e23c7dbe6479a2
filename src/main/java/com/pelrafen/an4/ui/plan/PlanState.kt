/*
 * Immutable state for the plan view: clustered map points, the chosen plan and floor with its
 * bitmap, state strings keyed by point id, and macro actions with their run status.
 */
package com.pelrafen.an4.ui.plan

import android.graphics.Bitmap
import com.pelrafen.an3.model.MacroAction
import com.pelrafen.an3.model.intellect.map.Floor
import com.pelrafen.an3.model.intellect.map.Plan
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.map_utils.PointClusterItem

/**
 * Every field has a default, so PlanState() is an empty idle state, and updates go through copy().
 */
data class PlanState(
    val items: List<PointClusterItem> = emptyList(),
    val loading: Loading = Loading.Idle,
    val liveCameraId: String = "",
    val targetId: String = "",
    val floorImage: Bitmap? = null,
    val noFloorImageError: Boolean = false,
    val currentPlan: Plan? = null,
    val currentFloor: Floor? = null,
    val plans: List<Plan> = emptyList(),
    val floors: List<Floor> = emptyList(),
    val states: Map<String, String> = emptyMap(),

    val actions: List<MacroAction> = emptyList(),
    val showActions: Boolean = false,
    val actionExecution: Loading = Loading.Idle
)

package com.pelrafen.an4.ui.event

import com.pelrafen.an3.model.intellect.map.Plan

/**
 * True when any point on any layer of any plan has this camera id; an empty list gives false.
 */
fun planContainsCamera(
    plans: List<Plan>,
    cameraId: String,
): Boolean = plans.any { plan ->
    plan.layers.any { floor ->
        floor.points.any { point ->
            point.id == cameraId
        }
    }
}

/*
 * Holds the display state of one event item and checks whether any map plan shows a given camera.
 */
package com.pelrafen.an4.ui.event

import android.graphics.Bitmap
import com.pelrafen.an3.model.axxonnext.alerts.AlertState
import com.pelrafen.an3.model.intellect.map.Plan
import com.pelrafen.an4.ui.utils.Loading

/**
 * Only loadingSnapshot is mutable; the defaults give an empty item with durationSec -1, unixTime
 * 0, and Loading.Idle for the snapshot and the video download.
 */
data class EventItemState(
    val type: String = "",
    val source: String = "",
    val time: String = "",
    val dateNtime: String = "",
    val detector: String = "",
    val durationSec: Long = -1,
    val description: String = "",
    val unixTime: Long = 0,
    val image: Bitmap? = null,
    val alertState: AlertState = AlertState(),
    val isLoadingReview: Boolean = false,
    val alertOnReview: Boolean = false,
    val actions: List<Action> = emptyList(),
    var loadingSnapshot: Loading = Loading.Idle,
    val videoDownloading: Loading = Loading.Idle,
    val accessLive: Boolean = true,
    val accessArchive: Boolean = true,
    val watermarkText: String = "",
    val base64: String? = null,
    val searchAction: Action? = null,
)

/**
 * Checks every point on every layer of every plan and stops at the first point whose id equals
 * cameraId; an empty plan list gives false.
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

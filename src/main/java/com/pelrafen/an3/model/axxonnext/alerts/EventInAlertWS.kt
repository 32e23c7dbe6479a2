/*
 * Holds an alert's event: detector access point, id, type and rectangles, each defaulting to
 * empty.
 */
package com.pelrafen.an3.model.axxonnext.alerts

import com.pelrafen.an3.model.Bounds

data class EventInAlertWS(
    val detector_access_point: String = "",
    val event_id: String = "",
    val event_type: String = "",
    val rectangles: List<Bounds> = listOf(),
)

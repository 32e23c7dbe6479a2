/*
 * Callbacks reporting a chosen time, visible level and interval, export interval changes, and
 * which zoom directions are currently possible.
 */
package com.pelrafen.an4.ui.camera

import com.pelrafen.an3.api.common.ThresholdLevel
import com.pelrafen.an3.model.archive.TimeInterval

interface RulerInteraction {
    fun onSetTime(time: Long, isFromUser: Boolean)
    fun onVisibleLevelChanged(level: ThresholdLevel)
    fun onVisibleIntervalChanged(interval: TimeInterval)
    fun onExportIntervalChanged(interval: TimeInterval)
    fun onCanZoom(canZoomIn: Boolean, canZoomOut: Boolean)
}

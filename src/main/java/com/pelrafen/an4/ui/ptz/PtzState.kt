/*
 * Holds, as one immutable value with defaults, what a PTZ screen shows: the page and sections,
 * preset names by number, the current action and move mode, iris and focus settings, gesture
 * options and cursor speed.
 */
package com.pelrafen.an4.ui.ptz

import com.pelrafen.an3.api.common.TelemetryMoveMode

/**
 * Being a data class, updates go through copy() and equality compares every field; moveMode
 * defaults to continuous even while moveModes is empty.
 */
data class PtzState(
    val sessionRequestingError: Boolean = false,
    val page: PtzPage? = null,

    val pageJoystick: Boolean = false,
    val pageAxises: Boolean = false,
    val pageGestures: Boolean = false,
    val pagePresets: Boolean = false,
    val presets: Map<Int, String?> = emptyMap(),
    val isPresetsEditable: Boolean = false,

    val currentAction: PtzAction? = null,
    val moveModes: List<TelemetryMoveMode> = emptyList(),
    val moveMode: TelemetryMoveMode = TelemetryMoveMode.continuous,

    val irisAuto: Boolean = true,
    val focusAuto: Boolean = true,
    val irisAvailable: Boolean = false,
    val axisFocus: Boolean = false,
    val axisZoom: Boolean = false,

    val gesturePointMove: Boolean = false,
    val gestureAreaZoom: Boolean = false,
    val freeMoving: Boolean = false,

    val cursorSpeed: Float = 0.5F,
)

/*
 * Holds one immutable snapshot of the events-updater screen: loading status, offered cameras and
 * event types, receive method, current selections, interval index and boot-start flag.
 */
package com.pelrafen.an4.ui.events_updater

import com.pelrafen.an3.model.Camera
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.utils.periodic_updater.EventsReceiver

/**
 * Defaults give the state before anything loads: Idle, nothing offered or selected, HTTP, index
 * zero, boot start off; being a data class, changes come through copy().
 */
data class EventUpdaterState(
    val loading: Loading = Loading.Idle,
    val cameras: List<Camera> = emptyList(),
    val types: List<String> = emptyList(),
    val method: EventsReceiver.Method = EventsReceiver.Method.HTTP,
    val selectedTypes: Set<String> = emptySet(),
    val selectedCameraIds: Set<String> = emptySet(),
    val currentIntervalIndex: Int = 0,
    val startOnBoot: Boolean = false
)

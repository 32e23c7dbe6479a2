/*
 * Tracks one camera feature under edit; null means none active, and at most one feature flag
 * holds.
 */
package com.pelrafen.an4.ui.camera

data class CameraEditState(
    val mode: Feature? = null,
) {
    val isActivated get() = mode != null
    val isDewarp get() = mode == Feature.Dewarp
    val isEvents get() = mode == Feature.Events
    val isPtz get() = mode == Feature.Telemetry
}

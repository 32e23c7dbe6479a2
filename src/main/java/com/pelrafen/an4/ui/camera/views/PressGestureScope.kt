/*
 * Declares suspend calls for waiting on the release of a press, with Density for unit conversion.
 */
package com.pelrafen.an4.ui.camera.views

import androidx.compose.ui.unit.Density

interface PressGestureScope : Density {
    suspend fun tryAwaitRelease(): Boolean
    suspend fun awaitRelease()
}

/*
 * Releases the model by calling model.free() when the effect that returns this result leaves
 * composition.
 */
package com.pelrafen.an4.ui.ptz

import androidx.compose.runtime.DisposableEffectResult

class PtzViewOnDispose(private val model: PtzModel) : DisposableEffectResult {
    override fun dispose() {
        model.free()
    }
}

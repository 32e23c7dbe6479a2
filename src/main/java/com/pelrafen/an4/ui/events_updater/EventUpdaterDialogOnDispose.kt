/*
 * Disposable-effect result whose dispose step does nothing when the effect leaves composition.
 */
package com.pelrafen.an4.ui.events_updater

import androidx.compose.runtime.DisposableEffectResult

internal class EventUpdaterDialogOnDispose : DisposableEffectResult {
    override fun dispose() {}
}

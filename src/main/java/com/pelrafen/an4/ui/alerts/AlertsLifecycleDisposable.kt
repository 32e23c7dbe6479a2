/*
 * Unregisters a lifecycle observer when a Compose DisposableEffect ends, reading the owner from
 * State so the latest owner is used.
 */
package com.pelrafen.an4.ui.alerts

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AlertsLifecycleDisposable(
    private val observer: LifecycleEventObserver,
    private val lifecycleOwner: State<LifecycleOwner>
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.value.lifecycle.removeObserver(observer)
    }
}

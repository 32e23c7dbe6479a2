/*
 * Acts as a DisposableEffect's disposal handle that removes a lifecycle observer from the
 * lifecycle it was added to.
 */
package com.pelrafen.an4.ui.main

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

internal class OnDisposeLifecycleObserver(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}

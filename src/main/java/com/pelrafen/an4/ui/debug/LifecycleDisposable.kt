/*
 * On disposal, logs the event and removes the observer from whichever lifecycle owner the state
 * holds at that moment, which may differ from the owner it was added to.
 */
package com.pelrafen.an4.ui.debug

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

private class LifecycleDisposable(
    private val observer: LifecycleEventObserver,
    private val lifecycleState: State<LifecycleOwner>
) : DisposableEffectResult {
    override fun dispose() {
        Timber.d("onDispose")
        lifecycleState.value.lifecycle.removeObserver(observer)
    }
}

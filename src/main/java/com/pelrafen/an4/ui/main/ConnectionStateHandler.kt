/*
 * Records each connection change in the model state, then starts the model's lifecycle work when
 * connected and stops it when not.
 */
package com.pelrafen.an4.ui.main

import timber.log.Timber

internal class ConnectionStateHandler(
    private val model: MainModel
) {

    suspend operator fun invoke(hasConnection: Boolean) {
        Timber.w("has connection: $hasConnection")
        model._state.value = model.state.value?.copy(hasConnection = hasConnection)
        if (hasConnection) {
            model.onLifecycleStart()
        } else {
            model.onLifecycleStop()
        }
    }
}

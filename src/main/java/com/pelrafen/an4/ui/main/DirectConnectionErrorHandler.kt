/*
 * Handles a failed direct connection. It logs the throwable with the connection id and puts it
 * into the state's connecting field as a Loading.Error. It then stores a retry action for the same
 * id.
 */
package com.pelrafen.an4.ui.main

import com.pelrafen.an4.ui.utils.Loading

import timber.log.Timber

import unnamed.ConnectionRetryAction

class DirectConnectionErrorHandler(val error: Throwable, val connectionId: Long, val model: MainModel) {
    suspend fun handle() {
        val error = error
        Timber.e(error, "error change direct connection, id=$connectionId", error)
        // Because of the safe call, a null state stays null and the error is not recorded.
        model._state.value = model.state.value?.copy(connecting = Loading.Error(error = error))
        // Remembered so the failed connection can be retried later
        model.retryAction = ConnectionRetryAction(model, connectionId, 0)
    }
}

/*
 * Logs a flow error through Timber and clears the loading flag in the main state.
 */
package com.pelrafen.an4.ui.main

import timber.log.Timber

class FlowErrorHandler(
    private val model: MainModel,
) {
    suspend operator fun invoke(error: Throwable) {
        Timber.e(error)
        model._state.value = model.state.value?.copy(isLoading = false)
    }
}

/*
 * Logs a failure and, only when showError is set, stores it as a Loading.Error in connecting.
 * isLoading is left unchanged.
 */
package com.pelrafen.an4.ui.main

import com.pelrafen.an4.ui.utils.Loading

import timber.log.Timber

class LoadingErrorHandler(
    private val model: MainModel,
    private val showError: Boolean,
) {
    suspend operator fun invoke(error: Throwable) {
        Timber.e(error)
        if (showError) {
            model._state.value = model.state.value?.copy(
                connecting = Loading.Error(error = error)
            )
        }
    }
}

/*
 * Logs a failure to load cloud domains and stores the throwable as the error loading status,
 * keeping the rest of the main state as it was.
 */
package com.pelrafen.an4.ui.main

import com.pelrafen.an4.ui.utils.Loading

import timber.log.Timber

class LoadCloudDomainsErrorHandler(
    private val model: MainModel,
) {

    operator fun invoke(e: Throwable) {
        Timber.e(e, "load cloud domains")
        model._state.value = model.state.value?.copy(
            domainsStatus = Loading.Error(error = e)
        )
    }
}

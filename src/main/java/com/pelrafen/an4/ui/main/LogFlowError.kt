/*
 * Logs a flow's error through Timber at error level and emits nothing.
 */
package com.pelrafen.an4.ui.main

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class LogFlowError {

    suspend operator fun invoke(collector: FlowCollector<Any>, error: Throwable) {
        Timber.e(error)
    }

}

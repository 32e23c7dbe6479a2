/*
 * Logs a start failure and hands it to startFailureHandler on the main dispatcher within the
 * exporter's scope.
 */
package com.pelrafen.an4.utils.media_export

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

internal fun startErrorCatcher(
    error: Throwable,
    exporter: MediaExporter,
) {
    Timber.e(error, "export failed at beginning")
    exporter.scope.launch(Dispatchers.Main) {

        startFailureHandler(error, exporter)
    }
}

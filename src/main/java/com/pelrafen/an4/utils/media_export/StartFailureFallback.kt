/*
 * Reports ERROR_CANT_START to the listener for any start error, then logs the error.
 */
package com.pelrafen.an4.utils.media_export

import timber.log.Timber

internal fun startFailureFallback(
    error: Throwable,
    exporter: MediaExporter,
) {
    exporter.listener.onFailed(MediaExport.ErrorReason.ERROR_CANT_START)
    Timber.e(error, "export failed at beginning")
}

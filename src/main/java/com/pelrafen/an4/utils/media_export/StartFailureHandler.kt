/*
 * Turns a start error into a failure reason for the listener.
 */
package com.pelrafen.an4.utils.media_export

import retrofit2.HttpException

internal fun startFailureHandler(
    error: Throwable,
    exporter: MediaExporter,
) {
    // Only an HTTP 403 becomes ERROR_NO_PERMISSION; other HTTP codes and all other errors become
    // ERROR_CANT_START.
    if (error is HttpException && error.code() == 403) {
        exporter.listener.onFailed(MediaExport.ErrorReason.ERROR_NO_PERMISSION)
    } else {
        exporter.listener.onFailed(MediaExport.ErrorReason.ERROR_CANT_START)
    }
}

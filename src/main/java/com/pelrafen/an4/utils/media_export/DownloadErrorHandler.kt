/*
 * Handles a failed download by logging the error, reporting ERROR_DOWNLOAD to the listener and
 * then cancelling the exporter.
 */
package com.pelrafen.an4.utils.media_export

import timber.log.Timber

internal fun downloadErrorHandler(
    error: Throwable, exporter: MediaExporter,
) {
    Timber.e(error, "экспорт не удался, ошибка при загрузке")
    exporter.listener.onFailed(MediaExport.ErrorReason.ERROR_DOWNLOAD)
    exporter.cancel()
}

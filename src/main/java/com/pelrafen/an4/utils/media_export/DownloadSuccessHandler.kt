/*
 * Logs the finished download's URI and size, reports success with that URI, then cancels the
 * exporter.
 */
package com.pelrafen.an4.utils.media_export

import android.net.Uri
import timber.log.Timber

internal fun downloadSuccessHandler(
    size: Long, uri: Uri, exporter: MediaExporter,
) {
    Timber.d("экспорт завершен, ${uri}, size=${size}")
    exporter.listener.onSuccess(uri)
    exporter.cancel()
}

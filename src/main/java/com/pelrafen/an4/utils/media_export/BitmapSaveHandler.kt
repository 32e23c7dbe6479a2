/*
 * Finishes a bitmap export by reporting the URI to the listener as a success and then calling
 * cancel on the exporter.
 */
package com.pelrafen.an4.utils.media_export

import android.net.Uri
import timber.log.Timber

internal fun bitmapSaveHandler(
    exporter: MediaExporter,
    uri: Uri,
    fileName: String,
) {
    Timber.d("картинка загружена, сохранияю..")
    exporter.listener.onSuccess(uri)
    Timber.d("экспорт завершен, %s", fileName)
    exporter.cancel()
}

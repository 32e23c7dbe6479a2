/*
 * Stores the export id as the exporter's pendingFileName, then calls askForExportResultRecursive
 * with that id.
 */
package com.pelrafen.an4.utils.media_export

import timber.log.Timber

internal fun statusRequestHandler(
    exportId: String, exporter: MediaExporter,
) {
    exporter.pendingFileName = exportId
    Timber.d("запрос статуса")
    exporter.askForExportResultRecursive(exportId)
}

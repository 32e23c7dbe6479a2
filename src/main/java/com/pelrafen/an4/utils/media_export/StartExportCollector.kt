/*
 * Starts an export of the exporter's camera over its rangeStart to rangeEnd window with the given
 * path and params, and emits whatever start returns; exporter.mediaExport must be non-null.
 */
package com.pelrafen.an4.utils.media_export

import com.pelrafen.an3.model.axxonnext.MediaExportParams
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.startExportCollector(
    exporter: MediaExporter,
    path: String,
    params: MediaExportParams,
) {
    emit(
        exporter.mediaExport!!.start(
            exporter.cameraId,
            exporter.rangeStart,
            exporter.rangeEnd,
            path,
            params
        )
    )
}

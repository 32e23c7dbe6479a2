/*
 * Downloads only the first file named in the export status and emits the result;
 * exporter.mediaExport must be set and status.files must not be empty.
 */
package com.pelrafen.an4.utils.media_export

import com.pelrafen.an3.model.axxonnext.MediaExportStatus
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.downloadExportCollector(
    exporter: MediaExporter,
    status: MediaExportStatus,
) {
    emit(
        exporter.mediaExport!!.download(
            status.id,
            status.files[0],
            exporter.listener
        )
    )
}

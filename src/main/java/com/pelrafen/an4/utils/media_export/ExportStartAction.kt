/*
 * Registers the exporter in the service's exporters map under the key, then starts it with the
 * type, format, time range and storage id given at construction.
 */
package com.pelrafen.an4.utils.media_export

class ExportStartAction(
    private val service: MediaExportService,
    private val key: Int,
    private val exportType: MediaExport.Type,
    private val fileFormat: MediaExport.FileFormat,
    private val begin: Long,
    private val end: Long,
    private val storageId: String
) {

    operator fun invoke(exporter: MediaExporter) {
        service.exporters.put(key, exporter)
        exporter.start(
            type = exportType,
            format = fileFormat,
            begin = begin,
            end = end,
            storageId = storageId
        )
    }
}

/*
 * Flow block for a MediaExporter, built on its nullable mediaExport and its pendingFileName.
 */
package unnamed

import com.pelrafen.an4.utils.media_export.MediaExporter

import kotlinx.coroutines.flow.FlowCollector

class MediaExportFlow(
    private val exporter: MediaExporter,
) : suspend (FlowCollector<Unit>) -> Unit {
    /**
     * Finishes the export, then emits [Unit] to [output].
     */
    override suspend fun invoke(output: FlowCollector<Unit>) {
        // Throws if mediaExport is null, and then nothing is emitted.
        exporter.mediaExport!!.finish(exporter.pendingFileName)
        output.emit(Unit)
    }
}

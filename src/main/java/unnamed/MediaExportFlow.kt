package unnamed

import com.pelrafen.an4.utils.media_export.MediaExporter

import kotlinx.coroutines.flow.FlowCollector

class MediaExportFlow(
    private val exporter: MediaExporter,
) {
    /**
     * Finishes the export, then emits [Unit] to [output].
     */
    suspend operator fun invoke(output: FlowCollector<Unit>) {
        // Nothing is emitted if finish throws. The emit happens only after finish returns.
        exporter.mediaExport.finish(exporter.pendingFileName)
        output.emit(Unit)
    }
}

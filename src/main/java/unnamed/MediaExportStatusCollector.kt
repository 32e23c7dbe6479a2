/*
 * Waits 100 ms, then emits the export status for the request id. It throws if the exporter has no
 * export set.
 */
package unnamed

import com.pelrafen.an4.utils.media_export.MediaExporter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun FlowCollector<Any?>.collectMediaExportStatus(
    mediaExporter: MediaExporter,
    requestId: String
) {
    delay(100.milliseconds)
    this.emit(mediaExporter.mediaExport!!.status(requestId))
}

/*
 * Fetches the archive of the model's event through its image loader for the given stream IDs.
 */
package unnamed

import com.pelrafen.an3.model.axxonnext.CameraList
import com.pelrafen.an4.ui.event.EventItemModel

class EventArchiveLoader(
    private val model: EventItemModel
) : suspend (CameraList.StreamIdContainer) -> Any? {
    override suspend operator fun invoke(streamIds: CameraList.StreamIdContainer): Any? {
        val event = model.event
        // firstOrNull passes null when the event has no bounds rather than throwing.
        return model.imageLoader.getArchive(
            event.serverId,
            streamIds,
            event.dateUtc,
            10000,
            event.bounds.firstOrNull()
        )
    }
}

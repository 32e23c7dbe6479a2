/*
 * Requests an archive image of an alarm event's stream and returns it as a flow of nullable
 * bitmaps.
 */
package unnamed

import android.graphics.Bitmap
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.axxonnext.CameraList
import com.pelrafen.an4.ui.event.EventItemModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class EventArchiveLoader2(
    private val model: EventItemModel,
    private val event: AlarmEvent,
) {

    suspend fun load(streamId: CameraList.StreamIdContainer): Flow<Bitmap?> {
        return if (model.cropImage) {
            // With no bounds, firstOrNull gives null and the crop region passed on is null;
            // otherwise the first bound, enlarged by 1.2, is used.
            val bounds = event.bounds.firstOrNull()?.zoomedBy(1.2f)
            model.imageLoader.getArchive(
                event.serverId,
                streamId,
                event.dateUtc,
                10_000,
                bounds,
            )
        } else {
            model.imageLoader.getArchive(
                event.serverId,
                streamId,
                event.dateUtc,
                480,
            )
                .map(event::createSnapshot)
        }
    }

}

/*
 * Serves as a flow builder body that yields at most one snapshot bitmap. It first asks the
 * loader's bitmap cache for the key with a one-day expiry and, on a usable hit, emits it and
 * stops. Otherwise it opens the media for the trimmed stream id and takes the first archive frame
 * at the given index, start time and bounds. It then caches that bitmap under the same key before
 * emitting it. If that frame has no bitmap, nothing is emitted.
 */
package unnamed

import android.graphics.Bitmap
import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.api.util.StringUtils
import com.pelrafen.an3.model.Bounds
import com.pelrafen.an3.model.VideoFrame
import com.pelrafen.an3.model.axxonnext.CameraList
import com.pelrafen.an4.utils.network.ImageLoader
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.util.concurrent.TimeUnit
import timber.log.Timber

/** Flow body: emits a cached snapshot younger than a day, otherwise loads one from the archive and caches it. */
class ArchiveSnapshotCollector(
    val loader: ImageLoader,
    val cacheKey: String,
    val container: CameraList.StreamIdContainer,
    val client: Client,
    val mediaIndex: Int,
    val startTime: Long,
    val bounds: Bounds,
) : suspend FlowCollector<Bitmap>.() -> Unit {

    override suspend fun invoke(collector: FlowCollector<Bitmap>) {
        var bitmap = loader.bitmapCache.getExpired(
            cacheKey,
            1,
            TimeUnit.DAYS
        )
        // A cached bitmap of height 0 or 1 is ignored and reloaded from the archive.
        if (bitmap != null && bitmap.height > 1) {
            Timber.i("🖼 used cached snapshot for key=[$cacheKey], h=${bitmap.height}")
            collector.emit(bitmap)
            return
        }
        // The trimmed id is passed as both of the media call's ids.
        val id = StringUtils.trimHosts(container.id)
        client.media(id, id, container.storageId)
            .frameArchive(mediaIndex, startTime, bounds)
            .map { frame: VideoFrame -> frame.bitmap }
            .first()
            ?.let { bitmap1 ->
                Timber.i("✰ snapshot loaded $id, h=${bitmap1.height}")
                // Caching before emitting lets a later collection reuse this frame.
                loader.bitmapCache
                    .put(cacheKey, bitmap1)
                collector.emit(bitmap1)
            }
    }
}

/*
 * Builds a flow of snapshot bitmaps for one stream and quality index on a given client. It looks
 * up a moved stream id for this server and keeps the original id when that lookup is empty. It
 * builds the cache key from the server id, the resolved id and the index, then hands a cache entry
 * with a one-hour limit to SnapshotLoadFlow.
 */
package unnamed

import android.graphics.Bitmap
import com.pelrafen.an3.api.common.Client
import com.pelrafen.an4.utils.network.ImageLoader
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CachedImageFlowLambda(
    private val imageLoader: ImageLoader,
    private val streamId: String,
    private val index: Int,
) : suspend (Client) -> Flow<Bitmap> {
    override suspend fun invoke(client: Client): Flow<Bitmap> {
        val movedStreamId = client.server.id.let { id ->
            imageLoader.features.get(id, streamId).liveStreamId
                .takeIf { it.isNotEmpty() } ?: streamId
        }
        val key = imageLoader.bitmapCache.makeKey(
            client.server.id,
            movedStreamId,
            index,
        )
        val cachedBitmap = imageLoader.bitmapCache.getExpired(key, 1L, TimeUnit.HOURS)
        // The cached bitmap is read once, when invoke runs, but SnapshotLoadFlow runs again on
        // every collection of the returned cold flow.
        return flow {
            SnapshotLoadFlow(
                cachedBitmap = cachedBitmap,
                key = key,
                client = client,
                cameraId = movedStreamId,
                quality = index,
                imageLoader = imageLoader,
            ).collect(this)
        }
    }
}

/*
 * Builds a flow that yields at most one frame image as bytes for a stream at a time and index. On
 * a bitmap-cache miss it reads the archive frame from the client, caching a decoded bitmap only
 * for page 1 without bounds.
 */
package unnamed

import android.graphics.BitmapFactory
import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.Bounds
import com.pelrafen.an3.model.axxonnext.CameraList
import com.pelrafen.an4.utils.network.ImageLoader

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take

class ImageLoadFlowBuilder(
    private val loader: ImageLoader,
    private val streamId: CameraList.StreamIdContainer,
    private val time: Long,
    private val index: Int,
    private val bounds: Bounds?,
    private val page: Int,
) {

    suspend fun build(client: Client): Flow<ByteArray> {
        // The key combines server, stream, storage, time, index and bounds text, so each field
        // value gets its own entry.
        val cacheKey = loader.bitmapCache.makeKey(
            client.server.id,
            streamId.id,
            streamId.storageId,
            time,
            index,
            bounds?.toString(),
        )

        // take(1) stops collection after the first emitted frame.
        return flow<ByteArray> {
            // True when the cache has no bitmap for the key; a hit makes the flow complete without
            // emitting.
            val cacheByteArray = loader.bitmapCache.get(cacheKey)?.allocationByteCount == null

            // page -1 never fetches; for example page 2 fetches and emits but skips caching.
            if (cacheByteArray && page != -1) {
                client.media(streamId.id, streamId.id, streamId.storageId)
                    .frameArchive(index, time, bounds)
                    .collect { frame ->
                        val byteArray = frame.imageBytes
                        // Only unbounded first-page frames are decoded and stored as bitmaps.
                        if (page == 1 && bounds == null) {
                            loader.bitmapCache.put(cacheKey, BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size))
                        }
                        emit(byteArray)
                    }
            }
        }.take(1)
    }
}

/*
 * Emits exactly one camera snapshot bitmap. It uses the cached bitmap when one is usable;
 * otherwise it decodes the first live frame from the client and caches it under the key.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.pelrafen.an3.api.common.Client
import com.pelrafen.an4.utils.network.ImageLoader
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber

internal class SnapshotLoadFlow(
    private val cachedBitmap: Bitmap?,
    private val key: String,
    private val client: Client,
    private val cameraId: String,
    private val quality: Int,
    private val imageLoader: ImageLoader,
) {
    suspend fun collect(collector: FlowCollector<Bitmap>) {
        // A cached bitmap counts only if it is wider than one pixel, so a 1-pixel-wide entry
        // triggers a fresh load.
        if (cachedBitmap != null && cachedBitmap.width > 1) {
            Timber.i("\uD83D\uDDBC used cached snapshot for key=[$key]")
            collector.emit(cachedBitmap)
        } else {
            // first() takes only one live frame and then stops collecting.
            val bitmap = client.media(cameraId).frameLive(quality)
                .map { frame -> BitmapFactory.decodeByteArray(frame.imageBytes, 0, frame.imageBytes.size) }
                .first()

            Timber.i("✰ snapshot loaded $cameraId")
            // The fresh bitmap is stored before it is emitted, so later loads with the same key
            // hit the cache.
            imageLoader.bitmapCache.put(key, bitmap)
            collector.emit(bitmap)
        }
    }
}

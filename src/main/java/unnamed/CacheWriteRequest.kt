/*
 * Adapts a DiskLruCache editor to OkHttp's CacheRequest. The response body goes through bodySink
 * into the editor's sink for entry index 1. abort discards the edit, and the done flag, checked
 * under the cache lock, makes it count in writeAbortCount at most once.
 */
package unnamed

import java.io.IOException
import okhttp3.Cache
import okhttp3.`Cache$RealCacheRequest$1`
import okhttp3.internal.closeQuietly
import okhttp3.internal.cache.CacheRequest
import okhttp3.internal.cache.DiskLruCache
import okio.Sink

private class CacheWriteRequest(private val cache: Cache, private val editor: DiskLruCache.Editor) : CacheRequest {
    private var done = false
    private val cacheSink: Sink
    private val bodySink: Sink

    override fun abort() {
        synchronized(cache) {
            if (done) {
                return
            }
            done = true
            cache.writeAbortCount = cache.writeAbortCount + 1
        }
        // The sink and editor are released outside the lock, and an IOException from abort is
        // ignored because the entry is already abandoned.
        cacheSink.closeQuietly()
        try {
            editor.abort()
        } catch (ignored: IOException) {
        }
    }

    override fun body(): Sink {
        return bodySink
    }

    init {
        cacheSink = editor.newSink(1)
        bodySink = `Cache$RealCacheRequest$1`(cache, this, cacheSink)
    }
}

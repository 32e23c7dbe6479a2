package com.pelrafen.an3.utils

import android.graphics.Bitmap
import com.pelrafen.an3.api.common.Client
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TinyImageDownloader(
    private val client: Client
) {
    private val requests = HashMap<Triple<Int, String, Long>, Bitmap>()

    fun start(
        cameraId: String,
        timestamp: Long,
        size: Int? = 100
    ): Flow<Bitmap> {
        // The id holds the three values themselves. An explicit null size throws here, before any
        // flow exists.
        val id = Triple(size!!, cameraId, timestamp)
        // The map is checked when the flow is collected, not when start is called.
        return flow {
            // a bitmap already loaded for the same request is reused
            val cached = requests[id]
            if (cached != null) {
                emit(cached)
            } else {
                // Null data emits and caches nothing, so the flow completes empty and a later
                // collect asks again.
                client.getTinyImage(cameraId, timestamp, size).data?.let { bitmap ->
                    requests[id] = bitmap
                    emit(bitmap)
                }
            }
        }
    }
}

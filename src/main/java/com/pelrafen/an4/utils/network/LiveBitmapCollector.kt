/*
 * Wraps a non-null bitmap collector to accept video frames, decoding each one and forwarding its
 * bitmap, throwing if decoding yields none.
 */
package com.pelrafen.an4.utils.network

import android.graphics.Bitmap
import com.pelrafen.an3.model.VideoFrame
import com.pelrafen.an4.utils.mjpeg.decode
import kotlinx.coroutines.flow.FlowCollector

class LiveBitmapCollector(private val collector: FlowCollector<Bitmap>) : FlowCollector<VideoFrame> {
    override suspend fun emit(value: VideoFrame) {
        val frame = value.decode()
        collector.emit(frame.bitmap!!)
    }
}

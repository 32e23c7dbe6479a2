/*
 * Wraps a bitmap collector to accept video frames, decoding each one and forwarding its possibly
 * null bitmap.
 */
package com.pelrafen.an4.utils.network

import android.graphics.Bitmap
import com.pelrafen.an3.model.VideoFrame
import com.pelrafen.an4.utils.mjpeg.decode
import kotlinx.coroutines.flow.FlowCollector

class ArchiveBitmapCollector(private val collector: FlowCollector<Bitmap?>) : FlowCollector<VideoFrame> {
    override suspend fun emit(value: VideoFrame) {
        collector.emit(value.decode().bitmap)
    }
}

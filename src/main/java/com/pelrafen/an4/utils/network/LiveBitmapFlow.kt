/*
 * Turns a flow of video frames into a flow of non-null bitmaps by collecting the source through
 * LiveBitmapCollector.
 */
package com.pelrafen.an4.utils.network

import android.graphics.Bitmap
import com.pelrafen.an3.model.VideoFrame
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LiveBitmapFlow(private val flow: Flow<VideoFrame>) : Flow<Bitmap> {
    override suspend fun collect(collector: FlowCollector<Bitmap>) {
        flow.collect(LiveBitmapCollector(collector))
    }
}

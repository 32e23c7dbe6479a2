/*
 * Turns a flow of video frames into a flow of possibly null bitmaps by collecting the source
 * through ArchiveBitmapCollector.
 */
package com.pelrafen.an4.utils.network

import android.graphics.Bitmap
import com.pelrafen.an3.model.VideoFrame
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArchiveBitmapFlow(private val flow: Flow<VideoFrame>) : Flow<Bitmap?> {
    override suspend fun collect(collector: FlowCollector<Bitmap?>) {
        flow.collect(ArchiveBitmapCollector(collector))
    }
}

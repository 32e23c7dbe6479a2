/*
 * Fetches one live snapshot by index from the media's live source and emits it once per collect
 * call.
 */
package com.pelrafen.an3.api.axxonnext

import com.pelrafen.an3.model.VideoFrame
import kotlinx.coroutines.flow.FlowCollector

class SnapshotFlow(
    private val media: AxxonNextMedia,
    private val index: Int
) {
    suspend fun collect(collector: FlowCollector<VideoFrame>) {
        val response = media.streamingApi.snapshot(media.liveSourceId, index)

        VideoFrame(response.bytes()).also {
            collector.emit(it)
        }
    }

}

/*
 * Emits one live-stream ResponseBody into the collector, fetched by the media's live source id,
 * quality and rate; a null token is sent as empty.
 */
package com.pelrafen.an3.api.axxonnext

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class MediaLiveFlow(
    val media: AxxonNextMedia,
    val quality: Int,
    val rate: Float,
    val token: String?
) {

    suspend operator fun invoke(collector: FlowCollector<ResponseBody>) {
        collector.emit(media.streamingApi.live(media.liveSourceId, quality, rate, token.orEmpty()))
    }
}

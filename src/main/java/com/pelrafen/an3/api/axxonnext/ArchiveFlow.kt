/*
 * Makes one archive request per collect call, using the media's archive source and storage, and
 * emits the raw response body once.
 */
package com.pelrafen.an3.api.axxonnext

import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class ArchiveFlow(
    private val media: AxxonNextMedia,
    private val time: Long,
    private val channel: Int,
    private val duration: Double,
    private val profile: String
) {

    suspend fun collect(collector: FlowCollector<ResponseBody>) {
        // The Double duration is truncated toward zero by toInt before it is sent as speed, so 1.9
        // becomes 1.
        val response = media.streamingApi.archive(
            media.archSourceId,
            time = AxxonNextDateTime(time),
            height = channel,
            speed = duration.toInt(),
            format = profile,
            storageId = media.storageId
        )

        collector.emit(response)
    }

}

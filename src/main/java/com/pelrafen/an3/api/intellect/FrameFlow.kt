/*
 * Requests one archive frame for the media's camera at a given timestamp and emits the whole
 * Retrofit response, status and headers included.
 */
package com.pelrafen.an3.api.intellect

import com.pelrafen.an3.model.intellect.IntellectDateTime
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal class FrameFlow(
    private val media: IntellectMedia,
    private val timestamp: Long,
) {
    suspend operator fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        // If the request throws, nothing is emitted.
        collector.emit(
            media
                .archiveApi
                .frame(
                    media.cameraId,
                    IntellectDateTime(timestamp),
                ),
        )
    }
}

/*
 * Fetches a single archive frame at a given time, optionally cropped to bounds and scaled to a
 * height. It emits the frame stamped with the server-reported original time, and throws
 * IOException when no image bytes arrive.
 */
package com.pelrafen.an3.api.axxonnext

import com.pelrafen.an3.model.Bounds
import com.pelrafen.an3.model.VideoFrame
import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

class FrameWithTimeFlow(
    private val media: AxxonNextMedia,
    private val time: Long,
    private val scale: Int,
    private val bounds: Bounds?
) {

    suspend fun collect(collector: FlowCollector<VideoFrame>) {
        // When bounds is null, all four crop values are null.
        val response = media.streamingApi.frame(
            media.archSourceId,
            time = AxxonNextDateTime(time),
            height = scale,
            storageId = media.storageId,
            crop_x = bounds?.left,
            crop_y = bounds?.top,
            crop_width = bounds?.getWidth(),
            crop_height = bounds?.getHeight()
        )

        val originalTime = response.headers()["X-Video-Original-Time"]

        // A null body ends in the IOException below, the same as a body of one byte or fewer.
        response.body()?.bytes()?.let { bytes ->

            if (bytes.size > 1) {
                // Falls back to the requested time when the header is missing or unparsable
                runCatching {
                    // The header is parsed to its UTC time. A null header fails the !! operator
                    // and is handled by recover.
                    AxxonNextDateTime(originalTime!!).dateUtc
                }
                    .recover {
                        System.err.println("no time header in frame response")
                        // Stamps the frame with the time that was requested, so a frame is still
                        // emitted.
                        time
                    }
                    .map { VideoFrame(bytes, it) }
                    .onSuccess { collector.emit(it) }
            } else {
                throw IOException("no image data in frame response")
            }

        } ?: throw IOException("no image data in frame response")
    }
}

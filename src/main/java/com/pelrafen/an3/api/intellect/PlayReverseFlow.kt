/*
 * Mirrors the forward playback request by calling playReverse from a timestamp, with DistantPast
 * as the second time bound, and emits the response body once.
 */
package com.pelrafen.an3.api.intellect

import com.pelrafen.an3.model.intellect.IntellectDateTime
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlin.math.roundToInt

internal class PlayReverseFlow(
    private val media: IntellectMedia,
    private val timestamp: Long,
    private val count: Int,
    private val speed: Double,
    private val scale: Float,
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBody>) {
        // Speed passes through as a Double, while scale is rounded, so 0.5f becomes 1; a NaN scale
        // throws before any request is made.
        collector.emit(
            media
                .archiveApi
                .playReverse(
                    media.cameraId,
                    IntellectDateTime(timestamp),
                    IntellectDateTime.DistantPast,
                    // the count is passed as given, zero included
                    count,
                    speed,
                    scale.roundToInt(),
                ),
        )
    }
}

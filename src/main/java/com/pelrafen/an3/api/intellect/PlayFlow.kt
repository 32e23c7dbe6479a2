/*
 * Starts forward archive playback for the media's camera from a timestamp, with DistantFuture as
 * the second time bound, and emits the response body once.
 */
package com.pelrafen.an3.api.intellect

import com.pelrafen.an3.model.intellect.IntellectDateTime
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlin.math.roundToInt

internal class PlayFlow(
    private val media: IntellectMedia,
    private val timestamp: Long,
    private val count: Int,
    private val speed: Double,
    private val scale: Float,
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBody>) {
        // Speed passes through as a Double, while scale is rounded to the nearest Int, so 1.5f
        // becomes 2 and 1.4f becomes 1.
        collector.emit(
            media
                .archiveApi
                .play(
                    media.cameraId,
                    IntellectDateTime(timestamp),
                    IntellectDateTime.DistantFuture,
                    // the count is passed as given, zero included
                    count,
                    speed,
                    scale.roundToInt(),
                ),
        )
    }
}

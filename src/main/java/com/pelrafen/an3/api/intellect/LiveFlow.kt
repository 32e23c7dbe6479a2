/*
 * Opens the camera's live feed and emits its response body once into the supplied collector.
 */
package com.pelrafen.an3.api.intellect

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlin.math.roundToInt

internal class LiveFlow(
    private val media: IntellectMedia,
    private val frames: Int,
    private val rate: Float,
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBody>) {
        // The rate is rounded to the nearest Int, ties upward, so 2.5f becomes 3.
        collector.emit(
            media
                .archiveApi
                .live(
                    media.cameraId,
                    frames,
                    rate.roundToInt(),
                ),
        )
    }
}

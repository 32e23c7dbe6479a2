package com.pelrafen.an3.api.intellect

import com.pelrafen.an3.model.intellect.IntellectDateTime
import kotlinx.coroutines.flow.FlowCollector

internal class FrameFlow(
    private val media: IntellectMedia,
    private val timestamp: Long,
) {
    /**
     * Emits exactly one value, the archive frame response for this camera at the given timestamp.
     */
    suspend operator fun invoke(collector: FlowCollector<String>) {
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

package com.pelrafen.an3.api.intellect

import kotlinx.coroutines.flow.FlowCollector

internal class SnapshotFlow(
    private val media: IntellectMedia,
    private val index: Int,
) {
    /**
     * Emits one snapshot response, addressed by index instead of time, then returns.
     */
    suspend operator fun invoke(collector: FlowCollector<String>) {
        collector.emit(
            media
                .archiveApi
                .snapshot(
                    media.cameraId,
                    index,
                ),
        )
    }
}

/*
 * Fetches a snapshot by index for the media's camera and emits the full Retrofit response, so
 * collectors can check the status before reading the body.
 */
package com.pelrafen.an3.api.intellect

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal class SnapshotFlow(
    private val media: IntellectMedia,
    private val index: Int,
) {
    suspend operator fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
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

/*
 * Forwards to the wrapped collector only multipart frames whose main content type is audio,
 * compared without case.
 */
package com.pelrafen.an3.api.intellect

import com.pelrafen.an3.api.util.MultipartFrame
import kotlinx.coroutines.flow.FlowCollector

class AudioInLiveFilterCollector(private val collector: FlowCollector<MultipartFrame>) :
    FlowCollector<MultipartFrame> {

    override suspend fun emit(value: MultipartFrame) {
        // When the content type is null the comparison is false, so the frame is silently skipped.
        if(value.contentType?.type.equals("audio", true))
            collector.emit(value)
    }
}

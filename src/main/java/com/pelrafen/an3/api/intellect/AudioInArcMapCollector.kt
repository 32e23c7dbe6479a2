/*
 * Converts every incoming multipart frame, without filtering, into an audio frame built from the
 * bytes read from its data.
 */
package com.pelrafen.an3.api.intellect

import com.pelrafen.an3.api.util.MultipartFrame
import com.pelrafen.an3.model.AudioFrame
import kotlinx.coroutines.flow.FlowCollector

class AudioInArcMapCollector(private val collector: FlowCollector<AudioFrame>) : FlowCollector<MultipartFrame> {

    override suspend fun emit(value: MultipartFrame) {
        collector.emit(AudioFrame(value.data.readByteArray()))
    }
}

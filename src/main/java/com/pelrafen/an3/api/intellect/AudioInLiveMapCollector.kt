/*
 * Maps every multipart frame, with no filtering, to an audio frame holding the bytes read from its
 * data.
 */
package com.pelrafen.an3.api.intellect

import com.pelrafen.an3.api.util.MultipartFrame
import com.pelrafen.an3.model.AudioFrame
import kotlinx.coroutines.flow.FlowCollector

class AudioInLiveMapCollector(private val collector: FlowCollector<AudioFrame>) :
    FlowCollector<MultipartFrame> {

    override suspend fun emit(value: MultipartFrame) {
        collector.emit(AudioFrame(value.data.readByteArray()))
    }
}

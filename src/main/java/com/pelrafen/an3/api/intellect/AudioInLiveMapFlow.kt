/*
 * Exposes a multipart frame flow as an audio frame flow; each collect runs upstream through the
 * byte-mapping collector.
 */
package com.pelrafen.an3.api.intellect

import com.pelrafen.an3.api.util.MultipartFrame
import com.pelrafen.an3.model.AudioFrame
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AudioInLiveMapFlow(private val upstream: Flow<MultipartFrame>) : Flow<AudioFrame> {

    override suspend fun collect(collector: FlowCollector<AudioFrame>) {
        upstream.collect(AudioInLiveMapCollector(collector))
    }
}

/*
 * Turns a multipart frame flow into an audio frame flow: each collect runs upstream through the
 * byte-mapping collector.
 */
package com.pelrafen.an3.api.intellect

import com.pelrafen.an3.api.util.MultipartFrame
import com.pelrafen.an3.model.AudioFrame
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AudioInArcMapFlow(private val upstream: Flow<MultipartFrame>) : Flow<AudioFrame> {

    override suspend fun collect(collector: FlowCollector<AudioFrame>) {
        upstream.collect(AudioInArcMapCollector(collector))
    }
}

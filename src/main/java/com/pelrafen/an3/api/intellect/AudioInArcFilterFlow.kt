/*
 * Collecting this flow collects upstream through a fresh audio filter collector, so only audio
 * frames reach the caller.
 */
package com.pelrafen.an3.api.intellect

import com.pelrafen.an3.api.util.MultipartFrame
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AudioInArcFilterFlow(private val upstream: Flow<MultipartFrame>) : Flow<MultipartFrame> {

    override suspend fun collect(collector: FlowCollector<MultipartFrame>) {
        upstream.collect(AudioInArcFilterCollector(collector))
    }
}

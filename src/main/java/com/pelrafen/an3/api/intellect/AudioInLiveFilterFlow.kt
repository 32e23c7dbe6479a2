/*
 * Collecting this flow collects upstream through a new audio filter collector, so non-audio frames
 * never reach the caller.
 */
package com.pelrafen.an3.api.intellect

import com.pelrafen.an3.api.util.MultipartFrame
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AudioInLiveFilterFlow(private val upstream: Flow<MultipartFrame>) : Flow<MultipartFrame> {

    override suspend fun collect(collector: FlowCollector<MultipartFrame>) {
        upstream.collect(AudioInLiveFilterCollector(collector))
    }
}

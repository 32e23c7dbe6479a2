/*
 * Collects a frame flow to its end, with start, completion, empty and error handlers placed around
 * the collector that feeds the MJPEG player.
 */
package com.pelrafen.an4.utils.players

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import unnamed.MjpegFlowCompletionHandler
import unnamed.MjpegFlowEmptyHandler
import unnamed.MjpegFlowErrorHandler
import unnamed.MjpegFlowStartHandler

internal class FrameFlowCollector(
    private val flow: Flow<Any?>,
    private val player: PlayerMJPEG,
    private val state: Player.State,
) {
    suspend operator fun invoke() {
        flow
            .flowOn(Dispatchers.IO)
            .onStart(MjpegFlowStartHandler())
            .onCompletion(MjpegFlowCompletionHandler())
            .onEmpty(MjpegFlowEmptyHandler())
            .catch(MjpegFlowErrorHandler(player))
            .collect(PlayerFrameCollector(player, state))
    }
}

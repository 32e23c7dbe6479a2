/*
 * Shows the player's previous frame to the listener as a cached image, reports that bitmap as a
 * cached snapshot, then marks the listener as waiting.
 */
package com.pelrafen.an4.utils.players

import kotlinx.coroutines.flow.FlowCollector

internal class LastFrameReplay(private val player: PlayerBase) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        player.apply {
            listener.onImage(lastFrame.bitmap, true)
            reportCachedSnapshot(lastFrame.bitmap)
            listener.onWaiting(true)
        }
    }

}

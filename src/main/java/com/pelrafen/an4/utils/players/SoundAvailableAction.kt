/*
 * Tells the MJPEG player's listener that sound is available, passing true on every call.
 */
package com.pelrafen.an4.utils.players

import kotlinx.coroutines.flow.FlowCollector

internal class SoundAvailableAction(private val player: PlayerMJPEG) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        player.apply { listener.onHasSound(true) }
    }
}

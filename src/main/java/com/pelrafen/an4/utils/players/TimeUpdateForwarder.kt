/*
 * Passes each time value it receives to the VLC player's listener unchanged.
 */
package com.pelrafen.an4.utils.players

internal class TimeUpdateForwarder(private val player: PlayerVLC) : suspend (Long) -> Unit {

    override suspend fun invoke(it: Long) {
        player.apply { listener.onTimeUpdated(it) }
    }
}

/*
 * After a snapshot fails to load, clears the listener's waiting state and logs the error with the
 * camera name. The error is not rethrown.
 */
package com.pelrafen.an4.utils.players

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class SnapshotErrorHandler(private val player: PlayerBase) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, ex: Throwable) {
        player.apply {
            listener.onWaiting(false)
            Timber.e(ex, "⚠ error get snapshot ${camera.name}")
        }
    }
}

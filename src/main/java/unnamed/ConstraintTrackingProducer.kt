/*
 * Registers a listener on controller.a for the lifetime of a producer scope and removes that
 * listener when the scope's channel closes.
 */
package unnamed

import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.constraints.controllers.`ConstraintController$track$1$listener$1`
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ConstraintTrackingProducer(private val controller: ConstraintController<*>) {

    suspend fun track(producerScope: ProducerScope<Unit>) {
        val listener = `ConstraintController$track$1$listener$1`(controller, producerScope)
        controller.a.addListener(listener)
        // awaitClose suspends until the channel is closed or the scope is cancelled, so track does
        // not return while the listener is registered; the block then removes that same listener
        // instance.
        producerScope.awaitClose {
            controller.a.removeListener(listener)
        }
    }
}

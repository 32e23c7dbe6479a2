/*
 * Takes items from the actor's channel one at a time and passes each to its handler, stopping once
 * the decremented counter reaches zero.
 */
package unnamed

import androidx.datastore.core.SimpleActor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class SimpleActorConsumer(
    val actor: SimpleActor<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        // A counter that is not positive at the start throws IllegalStateException.
        check(actor.d.get() > 0)
        while (true) {
            // Throws CancellationException once actor.a is no longer active.
            actor.a.ensureActive()
            val function = actor.b
            val channel = actor.c
            val item = channel.receive()
            function(item)
            if (actor.d.decrementAndGet() == 0) {
                return
            }
        }
    }
}

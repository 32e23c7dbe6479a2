/*
 * Exposes a suspending call to the manager's member b with a null argument.
 */
package unnamed

import io.ktor.network.selector.ActorSelectorManager

class SelectContinuation(
    val manager: ActorSelectorManager,
) {

    suspend fun select() = manager.b(
        null
    )
}

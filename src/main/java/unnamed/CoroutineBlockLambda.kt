/*
 * Lets a suspend block that uses a CoroutineScope receiver be called as a suspend function taking
 * the scope as an ordinary argument.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class CoroutineBlockLambda(val block: suspend CoroutineScope.() -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        coroutineScope.block()
    }
}

/*
 * Runs the wrapped suspend block, ignoring the coroutine scope it receives.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScopedBlockLambda(
    val block: suspend () -> Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = block()
}

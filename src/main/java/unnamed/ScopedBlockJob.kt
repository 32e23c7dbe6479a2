/*
 * Runs block with the stored value, then cancels ownerScope with a CancelJobException, so the
 * owning scope ends once block returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ScopedBlockJob(
    private val block: suspend (Any?) -> Unit,
    private val value: Any?,
    private val ownerScope: CoroutineScope,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block(value)
        ownerScope.cancel(CancelJobException())
    }
}

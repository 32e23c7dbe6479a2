/*
 * Binds a suspend block to a fixed flow collector, so the block can be called with just a
 * coroutine scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectingLambda(
    private val block: suspend (CoroutineScope, FlowCollector<Any?>) -> Unit,
    private val collector: FlowCollector<Any?>
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        block(coroutineScope, collector)
    }
}

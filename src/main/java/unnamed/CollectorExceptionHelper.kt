/*
 * Runs a collector block with a prior exception, and if the block throws a different error it
 * attaches the prior one as suppressed before rethrowing.
 */
package unnamed

import kotlinx.coroutines.flow.ThrowingCollector

object CollectorExceptionHelper {

    suspend fun invokeWithSuppressed(
        collector: ThrowingCollector,
        block: suspend (ThrowingCollector, Throwable?) -> Unit,
        exception: Throwable?
    ) {
        try {
            block.invoke(collector, exception)
        } catch (t: Throwable) {
            // The identity check matters because Throwable.addSuppressed rejects adding an
            // exception to itself.
            if (exception != null && exception != t) {
                t.addSuppressed(exception)
            }
            throw t
        }
    }
}

package unnamed

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import java.util.concurrent.CompletableFuture
import java.util.function.BiFunction
import kotlin.coroutines.CoroutineContext

/**
 * Bridges a coroutine result into a future:
 * -   onCompleted(result) -> future is completed with the result
 * -   onCancelled          -> future is completed exceptionally with the cause
 *
 * As a [BiFunction] it cancels the coroutine when invoked.
 */
@OptIn(InternalCoroutinesApi::class)
class FutureBridgeCoroutine(
    context: CoroutineContext,
    private val future: CompletableFuture<Any?>,
) : AbstractCoroutine<Any?>(context, true, true), BiFunction<Any?, Throwable?, Unit> {

    /**
     * Both arguments are ignored. Cancelling has no effect once the coroutine has already
     * completed.
     */
    override fun apply(value: Any?, exception: Throwable?) {
        cancel()
    }

    /**
     * The handled flag is ignored; the future always fails with the cause.
     */
    override fun onCancelled(cause: Throwable, handled: Boolean) {
        PlatformHelpers.failFuture(future, cause)
    }

    override fun onCompleted(value: Any?) {
        PlatformHelpers.completeWith(future, value)
    }
}

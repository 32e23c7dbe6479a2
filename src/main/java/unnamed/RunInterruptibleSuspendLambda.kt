/*
 * Suspend lambda that runs block through runInterruptibleInExpectedContext in the context of the
 * scope it was created for. create makes a new instance holding that scope, and invoke calls
 * create before running the body once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runInterruptibleInExpectedContext

class RunInterruptibleSuspendLambda(
    private val block: () -> Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var scope: CoroutineScope? = null
    override fun create(value: Any?, completion: Continuation<*>) =
        RunInterruptibleSuspendLambda(block, completion as Continuation<Any?>)
            .also { it.scope = value as CoroutineScope }

    override fun invoke(coroutineScope: CoroutineScope, completion: Continuation<Any?>) = (create(coroutineScope, completion)
            as RunInterruptibleSuspendLambda)
        .invokeSuspend(Result.success(Unit))

    /**
     * Throws if scope was never set, that is, when the instance was not made by create.
     */
    override fun invokeSuspend(result: Result<Any?>) =
        runInterruptibleInExpectedContext(scope!!.coroutineContext, block)
}

/*
 * Suspend function reference that passes a release velocity to the pull-refresh onRelease helper
 * for the bound PullRefreshState receiver. The untyped arguments are cast here, and the
 * continuation is handed through so the helper can suspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material.pullrefresh.PullRefreshKt
import androidx.compose.material.pullrefresh.PullRefreshState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.AdaptedFunctionReference

internal class PullRefreshReleaseFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any?, SuspendFunction {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(velocity: Any?, continuation: Any?): Any? =
        PullRefreshKt.`access$pullRefresh$lambda$1$onRelease`(
            receiver as PullRefreshState,
            (velocity as Number).toFloat(),
            continuation as Continuation<Any?>,
        )
}

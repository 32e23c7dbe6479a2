/*
 * Suspending wrapper around the coroutines library's internal catchImpl on a flow, which the
 * file-level suppression makes callable; it returns whatever that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

internal suspend fun CatchImplContinuation(flow: Flow<Any?>, collector: FlowCollector<Any?>): Any? {
    return flow.catchImpl(collector)
}

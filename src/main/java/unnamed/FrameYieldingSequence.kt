/*
 * Continues a stack-frame sequence from the given frame's caller, handing the work to the
 * coroutine debug info's yieldFrames.
 */
package unnamed

import kotlin.sequences.SequenceScope
import kotlinx.coroutines.debug.internal.DebugCoroutineInfoImpl
import kotlinx.coroutines.debug.internal.StackTraceFrame

suspend fun SequenceScope<Any?>.yieldFrames(impl: DebugCoroutineInfoImpl, frame: StackTraceFrame) {
    with(impl) { yieldFrames(frame.callerFrame) }
}

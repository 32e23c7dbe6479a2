/*
 * Carries a suspended WebSocketWriter.flush call across its suspension. The fields keep a frame
 * and two spilled values, and invokeSuspend records the resumed result and calls flush again with
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import io.ktor.websocket.WebSocketWriter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Saved state of WebSocketWriter.flush; resuming re-enters flush with this continuation.
internal class WebSocketFlushContinuation(
    @JvmField val writer: WebSocketWriter,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var frame: Any? = null
    @JvmField var spilledFirst: fla? = null
    @JvmField var spilledSecond: fla? = null
    @JvmField var result: Result<Any?> = Result.success(null)
    @JvmField var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks re-entry, while the low bits keep the step flush resumes from.
        state = state or Int.MIN_VALUE
        return (WebSocketWriter::flush as (WebSocketWriter, Continuation<Any?>) -> Any?)(writer, this)
    }

}

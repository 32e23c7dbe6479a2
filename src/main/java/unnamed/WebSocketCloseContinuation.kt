/*
 * Holds the suspended state of a WebSocketSession.close call. Its fields keep a session, the last
 * resumed result and a state label. Each resumption re-enters close with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.websocket.CloseReason
import io.ktor.websocket.WebSocketSession
import io.ktor.websocket.close
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WebSocketCloseContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
  @JvmField var session: WebSocketSession? = null

  @JvmField var result: Any? = null

  @JvmField var label = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // Int.MIN_VALUE sets only the sign bit and keeps the lower bits, so label 1 becomes
    // 0x80000001.
    this.label = label or Int.MIN_VALUE
    // Resumes close with this continuation
    val close: suspend WebSocketSession.(CloseReason) -> Unit = WebSocketSession::close
    @Suppress("UNCHECKED_CAST")
    return (close as (WebSocketSession?, CloseReason?, Continuation<Any?>) -> Any?)(null, null, this)
  }
}

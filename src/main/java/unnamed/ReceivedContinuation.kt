/*
 * Continuation that resumes WSChannelEvents.received by passing itself back with the delivered
 * result; the file-level suppression lets it read Result's internal value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelrafen.an3.api.intellect.WSChannelEvents
import com.pelrafen.an3.model.intellect.IntellectEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReceivedContinuation(val events: WSChannelEvents, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var frame: Any? = null
    var bytes: ByteArray? = null
    var event: IntellectEvent? = null
    var result: Any? = null; var resultState = 0
    /**
     * ORing in Int.MIN_VALUE sets the top bit of resultState before received is re-entered,
     * leaving the lower bits intact.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = events.received(null, also { it.result = result.value; it.resultState = it.resultState or Int.MIN_VALUE })
}

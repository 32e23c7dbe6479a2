/*
 * Resumes a suspended webSocketRaw call on an HttpClient. When invokeSuspend runs, it stores the
 * value it is resumed with, sets the top bit of label, and calls webSocketRaw again with all
 * arguments null and this object as the continuation. Any suspended state is carried by the
 * spilled, result and label fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.cio.webSocketRaw
import io.ktor.http.HttpMethod

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WebSocketRawContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /**
     * Holds a value kept across the suspension point.
     */
    var spilled: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit lets the re-entered call tell a resumption through this object
        // apart from a fresh call.
        this.label = label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        val webSocketRawWithFrame = HttpClient::webSocketRaw
            as (HttpClient?, HttpMethod?, String?, Int?, String?, Any?, Any?, Continuation<Any?>) -> Any?
        return webSocketRawWithFrame(null, null, null, null, null, null, null, this)
    }
}

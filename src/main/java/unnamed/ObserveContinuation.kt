/*
 * Acts as a hand-written continuation for observe: each resume stores the result, flags the label
 * and calls observe again with this object as its continuation. Context and resumeWith pass
 * straight through to the wrapped completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.client.plugins.logging.observe
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteWriteChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class ObserveContinuation(
    private val completion: Continuation<Any?>?,
) : Continuation<Any?> {
    var content: OutgoingContent.ByteArrayContent? = null
    var channel: ByteWriteChannel? = null
    var result: Any? = null
    var label = 0

    override val context: CoroutineContext
        get() = completion!!.context

    /**
     * Throws NullPointerException when completion is null, and reading context does the same.
     */
    override fun resumeWith(result: Result<Any?>) {
        completion!!.resumeWith(result)
    }

    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Marks the continuation as resumed before re-entering observe
        label = label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        val observeFunction = OutgoingContent::observe as (Any?, Any?, Continuation<Any?>) -> Any?
        return observeFunction(null, null, this)
    }
}

/*
 * Continuation frame for the TLS writeRecord suspend function on ByteWriteChannel, used to resume
 * a record write after it suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.network.tls.TLSRecord
import io.ktor.network.tls.writeRecord
import io.ktor.utils.io.ByteWriteChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TlsRecordWriteContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /**
     * Saved channel and record for the write in progress, which is why re-entry can pass null
     * arguments.
     */
    var channel: ByteWriteChannel? = null
    var record: TLSRecord? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit on label tells writeRecord that this call is a resumption, not a fresh
        // start.
        this.label = this.label or Integer.MIN_VALUE
        // Re-enters writeRecord, which resumes from the state kept in this continuation
        @Suppress("UNCHECKED_CAST")
        return (ByteWriteChannel::writeRecord as (ByteWriteChannel?, TLSRecord?, Continuation<Any?>) -> Any?)(
            null,
            null,
            this
        )
    }
}

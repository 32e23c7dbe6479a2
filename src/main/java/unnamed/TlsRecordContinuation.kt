@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import io.ktor.network.tls.TLSException
import io.ktor.network.tls.TLSVersion
import io.ktor.network.tls.readTLSRecord
import io.ktor.utils.io.ByteReadChannel
import java.io.EOFException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of readTLSRecord.
class TlsRecordContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /**
     * These fields hold values that readTLSRecord needs across suspension, including the parsed
     * version.
     */
    @JvmField
    var savedFirst: Any? = null

    @JvmField
    var savedSecond: Any? = null

    @JvmField
    var version: TLSVersion? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var state: Int = 0

    /**
     * TLSException and EOFException raised while resuming readTLSRecord propagate from here.
     */
    @Throws(TLSException::class, EOFException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit of state marks a resumption. result keeps the raw value, which may
        // be a failure, for readTLSRecord to read.
        state = state or Int.MIN_VALUE
        return (::resumeReadTLSRecord as (Continuation<Any?>) -> Any?).invoke(this)
    }
}

// Null typed as T; a callee resumed through its own continuation ignores its arguments.
private fun <T> nullArgument(): T = null as T

// Re-enters readTLSRecord with the given continuation, which carries the saved state.
private suspend fun resumeReadTLSRecord(): Any? = nullArgument<ByteReadChannel>().readTLSRecord()

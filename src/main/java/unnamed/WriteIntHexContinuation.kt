/*
 * Continuation for resuming writeIntHex, with fields for a channel, byte buffer, position and
 * length alongside result and label. On resume it stores the result value, sets the top bit of
 * label and calls writeIntHex again with null and 0, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.http.cio.internals.writeIntHex
import io.ktor.utils.io.ByteWriteChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WriteIntHexContinuation(completion: Continuation<Unit?>?) :
    ContinuationImpl(completion) {
    @JvmField
    var channel: ByteWriteChannel? = null

    @JvmField
    var buffer: ByteArray? = null

    @JvmField
    var position: Int = 0

    @JvmField
    var length: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return writeIntHex(null, 0, this)
    }
}

/*
 * Suspension frame for ktor's websocket writeFrame; its fields keep the channel, the frame and the
 * masking data across suspensions, and invokeSuspend stores the resumed result and re-enters
 * writeFrame with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteWriteChannel
import io.ktor.websocket.writeFrame
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WriteFrameContinuation(completion: Continuation<Any?>?) : ContinuationImpl(
    completion
) {
    @JvmField
    var channel: ByteWriteChannel? = null

    @JvmField
    var frame: Any? = null

    @JvmField
    var masking: Boolean = false

    @JvmField
    var length: Int = 0

    @JvmField
    var maskKey: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit tells writeFrame to resume from the step saved in label, taking its
        // inputs from these fields.
        label = label or Int.MIN_VALUE
        return writeFrame(null, null, false, this)
    }
}

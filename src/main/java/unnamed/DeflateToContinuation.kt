/*
 * Suspension frame for ktor's deflateTo; its fields carry the deflater, streams, buffers and close
 * flag across each suspension, label records where it stopped, and invokeSuspend stores the
 * resumed result and re-enters deflateTo.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.util.deflateTo
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DeflateToContinuation(completion: Continuation<Any?>?) : ContinuationImpl(
    completion
) {
    @JvmField
    var deflater: Any? = null

    @JvmField
    var source: Any? = null

    @JvmField
    var destination: Any? = null

    @JvmField
    var pool: Any? = null

    @JvmField
    var state: Any? = null

    @JvmField
    var inputBuffer: ByteBuffer? = null

    @JvmField
    var compressedBuffer: ByteBuffer? = null

    @JvmField
    var closeSource: Boolean = false

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // With label's sign bit set, deflateTo resumes from its saved step and reads its inputs
        // from this frame's fields instead of these arguments.
        return deflateTo(null, null, false, null, this)
    }
}

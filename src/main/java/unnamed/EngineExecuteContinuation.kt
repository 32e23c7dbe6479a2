/*
 * Keeps the resume state for the Coil EngineInterceptor's execute step as a ContinuationImpl. The
 * saved interceptor and request, the untyped object slots and the Ref.ObjectRef slots carry values
 * across a suspension. result receives the resumed value, and label tracks the resume point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import coil.intercept.EngineInterceptor
import coil.request.ImageRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

public class EngineExecuteContinuation(
    @JvmField public val owner: EngineInterceptor,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField public var savedInterceptor: EngineInterceptor? = null
    @JvmField public var savedRequest: ImageRequest? = null
    @JvmField public var objectSlot0: Any? = null
    @JvmField public var objectSlot1: Any? = null
    @JvmField public var refSlot0: Ref.ObjectRef<*>? = null
    @JvmField public var refSlot1: Ref.ObjectRef<*>? = null
    @JvmField public var refSlot2: Ref.ObjectRef<*>? = null
    @JvmField public var refSlot3: Ref.ObjectRef<*>? = null
    @JvmField public var result: Any? = null
    @JvmField public var label: Int = 0

    // Re-enters the suspended engine execution with this continuation.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw Result value is stored, so a failure is kept as its failure wrapper rather than
        // thrown here.
        this.result = result.value
        // ORing Int.MIN_VALUE sets only the sign bit and leaves the lower bits of label unchanged.
        label = label or Int.MIN_VALUE
        return EngineInterceptor.`_access$execute`(owner, null, null, null, null, this)
    }
}

/*
 * A suspend lambda that copies one ByteBuffer into a BytePacketBuilder. Calling invoke makes a
 * fresh instance through create, bound to the same builder. That instance stores the buffer and
 * runs invokeSuspend at once. The body never suspends, so the call returns Unit straight away.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.core.BytePacketBuilder
import io.ktor.utils.io.core.writeFully
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda `(ByteBuffer) -> Unit` that writes the given buffer into [builder].
 */
class WriteBufferSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Set only by create; on an instance not made by create it stays null, and the cast in
     * invokeSuspend throws.
     */
    @JvmField var buffer: Any? = null

    val builder: BytePacketBuilder

    constructor(
        builder: BytePacketBuilder,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        this.builder = builder
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(initialValue: Any?, continuation: Continuation<*>): Continuation<Unit> {
        // Each call gets its own instance, so calls share the builder but never the buffer field.
        val bl = WriteBufferSuspendLambda(builder, continuation as Continuation<Any?>)
        bl.buffer = initialValue
        return bl as Continuation<Unit>
    }

    override fun invoke(byteBuffer: Any?, continuation: Any?): Any? =
        WriteBufferSuspendLambda::class.java.cast(
            create(byteBuffer as ByteBuffer, continuation as Continuation<*>),
        ).invokeSuspend(Unit)

    override fun invokeSuspend(initialValue: Result<Any?>): Any? {
        builder.writeFully(buffer as ByteBuffer)
        return Unit
    }
}

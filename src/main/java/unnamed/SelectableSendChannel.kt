package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.intrinsics.startCoroutineCancellable
import kotlinx.coroutines.selects.RegistrationFunction
import kotlinx.coroutines.selects.SelectClause2
import kotlinx.coroutines.selects.SelectClause2Impl
import kotlinx.coroutines.selects.SelectInstance
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Channel coroutine that starts [continuation] lazily on the first send, offer or close.
 */
internal class SelectableSendChannel<T>(
    context: CoroutineContext,
    channel: Channel<T>,
    isDirectExpression: Boolean
) : ChannelBase<T>(context, channel, isDirectExpression)
{
    /**
     * Must be set before any send, offer, select or close, because onStart reads it.
     */
    lateinit var continuation: Continuation<Unit>

    /**
     * Wraps the parent clause so that registration goes through registerOnSend while keeping the
     * parent's result processing.
     */
    @Suppress("UNCHECKED_CAST")
    override val onSend: SelectClause2<T, SendChannel<T>>
        get() = SelectClause2Impl(
            this,
            SelectableSendChannel<*>::registerOnSend as RegistrationFunction,
            super.onSend.processResFunc
        )

    /**
     * Starts the coroutine before registering the select clause of the parent channel.
     */
    private fun registerOnSend(select: SelectInstance<*>, element: Any?) {
        // The coroutine starts first, so the stored continuation runs before the parent registers
        // the select.
        onStart()
        super.onSend.regFunc.invoke(this, select, element)
    }

    override fun trySend(element: T): ChannelResult<Unit> {
        // Starts the coroutine before the element reaches the channel.
        start()
        return super.trySend(element)
    }

    override suspend fun send(element: T) {
        start()
        return super.send(element)
    }

    @Suppress("DEPRECATION_ERROR")
    override fun offer(element: T): Boolean {
        start()
        return super.offer(element)
    }

    /**
     * On start we run the stored continuation.
     */
    override fun onStart() {
        continuation.startCoroutineCancellable(this)
    }

    /**
     * Closes the channel, then starts the coroutine.
     */
    override fun close(cause: Throwable?): Boolean {
        // Closes first and starts afterwards, so the started coroutine already sees the channel
        // closed; the close result is returned unchanged.
        val res = super.close(cause)
        start()
        return res
    }

}

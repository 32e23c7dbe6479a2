/*
 * On resumption, stores the outcome in result, flags label, and calls Endpoint.a again with a null
 * first argument and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.client.engine.cio.Endpoint
import io.ktor.network.sockets.Connection
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of Endpoint.a between resumptions.
class EndpointConnectState(
    private val endpoint: Endpoint,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    /**
     * The spill fields hold values that must survive a suspension; their meaning depends on how
     * Endpoint.a uses them.
     */
    @JvmField var savedEndpoint: Endpoint? = null
    @JvmField var firstSpill: Any? = null
    @JvmField var secondSpill: Any? = null
    @JvmField var thirdSpill: Any? = null
    @JvmField var connection: Connection? = null
    @JvmField var firstIntSpill = 0
    @JvmField var secondIntSpill = 0
    @JvmField var firstLongSpill = 0L
    @JvmField var secondLongSpill = 0L
    @JvmField var result: Any? = null
    @JvmField var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks the label as a resumption of this saved state.
        label = label or Int.MIN_VALUE
        return endpoint.a(null, this)
    }
}

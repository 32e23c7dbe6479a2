/*
 * Continuation for a suspended fixedPeriodTicker call: it keeps a flags word, the last resumed
 * value, and fields for a SendChannel, an initial delay and a period. On resume it records the
 * value and re-enters fixedPeriodTicker with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.fixedPeriodTicker
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FixedPeriodTickerContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {

    @JvmField
    var stateFlags: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var channel: SendChannel<Any?>? = null

    @JvmField
    var initialDelay: Long = 0

    @JvmField
    var period: Long = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the highest bit of stateFlags while keeping its lower bits.
        this.stateFlags = stateFlags or Integer.MIN_VALUE
        return fixedPeriodTicker(0, 0, null, this)
    }
}

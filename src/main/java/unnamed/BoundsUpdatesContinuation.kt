/*
 * Holds the suspended state of
 * AndroidComposeViewAccessibilityDelegateCompat.boundsUpdatesEventLoop. Its fields keep the loop's
 * delegate, int set and channel iterator across suspensions, and resuming re-enters the loop with
 * this same frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.collection.MutableIntSet
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator

private class BoundsUpdatesContinuation(
    private val delegate: AndroidComposeViewAccessibilityDelegateCompat,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedDelegate: AndroidComposeViewAccessibilityDelegateCompat? = null
    var savedIntSet: MutableIntSet? = null
    var channelIter: ChannelIterator<*>? = null
    var savedResult: Any? = null
    var stateFlags = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        savedResult = result.value
        // The sign bit marks the frame as resumed, so the loop continues from its saved state
        // instead of starting over.
        stateFlags = stateFlags or Int.MIN_VALUE
        return delegate.boundsUpdatesEventLoop(this)
    }
}

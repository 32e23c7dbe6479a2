/*
 * Holds a suspended onPostFling call of a nested-scroll connection so that it can be resumed.
 * invokeSuspend stores the incoming result, marks state and calls onPostFling again, passing
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Saved state of the bottom sheet connection's onPostFling; resuming re-enters it with this continuation.
internal class BottomSheetPostFlingContinuation(
    @JvmField val connection: NestedScrollConnection,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * The consumed velocity is kept across the suspension as a packed Long.
     */
    @JvmField var consumedVelocity: Long = 0L
    @JvmField var result: Result<Any?> = Result.success(null)
    @JvmField var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit flags this call as a resumption rather than a fresh call, while the
        // low bits keep the step to continue from.
        state = state or Int.MIN_VALUE
        // Zero velocities are passed because the call's progress is carried by this continuation,
        // not by these arguments.
        return (NestedScrollConnection::onPostFling as (NestedScrollConnection, Velocity, Velocity, Continuation<Any?>) -> Any?)(
            connection, Velocity.Zero, Velocity.Zero, this
        )
    }

}

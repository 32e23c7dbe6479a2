/*
 * Continuation frame for the suspending AnimationState animate extension, whose fields carry the
 * state, animation, update block and result reference across suspensions. When the awaited call
 * finishes, invokeSuspend stores the result, marks the label and calls animate again with null
 * arguments and this frame, so the function continues from the frame's saved fields instead of its
 * parameters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animate
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class AnimateContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var animationState: AnimationState<Float, AnimationVector1D>? = null
    var animation: Animation<Float, AnimationVector1D>? = null
    var updateBlock: ((Float) -> Unit)? = null
    var resultRef: Ref.ObjectRef<*>? = null
    var result: Result<*>? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks the frame as resumed, so the re-entered function reuses it
        // instead of creating a new frame; the low bits still name the resume point.
        label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes its own state machine
        val animate = AnimationState<Float, AnimationVector1D>::animate as
            (Any?, Any?, Long, Any?, Continuation<Any?>) -> Any?
        return animate(null, null, 0L, null, this)
    }

}

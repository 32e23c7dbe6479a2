/*
 * Each call forwards the received time and the stored target value, animation, state and update
 * callback to SuspendAnimationKt.b, together with the scope held in the shared reference.
 */
package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.SuspendAnimationKt
import kotlin.jvm.internal.Ref

class AnimateScopeLambda<T, V : AnimationVector>(
    private val scopeRef: Ref.ObjectRef<AnimationScope<*, *>?>,
    private val targetValue: Float,
    private val animation: Animation<T, V>,
    private val state: AnimationState<T, V>,
    private val onUpdate: (T) -> Unit
) : Function1<Long, Unit> {
    override fun invoke(time: Long) {
        // The scope reference must already hold a value when this runs, because the non-null
        // assertion throws otherwise.
        SuspendAnimationKt.b(
            scopeRef.element!!,
            time,
            targetValue,
            animation,
            state,
            onUpdate
        )
    }
}

/*
 * Runs one of three unrelated actions from a single callback object, and reads target, amount and
 * argument as a different type in each. Variant 0 looks up a constraint reference for the scope's
 * id and passes it, with a dp amount converted by the state, to a two-argument block. Variant 1
 * starts the IME controller's finish animation. Any other variant treats the argument as a frame
 * time, steps an animation state by one frame and reports how far its value moved.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.State
import androidx.constraintlayout.core.state.ConstraintReference
import com.google.accompanist.insets.SimpleImeAnimationController
import kotlin.math.roundToLong

/**
 * Callback shared by three uses, selected by [variant]:
 * 0 applies a constraint with a converted dimension, 1 animates the IME controller to its end,
 * any other value advances an [UpdatableAnimationState] by one frame.
 */
class `CompositeLambda2` : (Any?) -> Unit {
    val variant: Int
    val target: Any
    val amount: Float
    val argument: Any

    constructor(
        target: Any,
        amount: Float,
        argument: Function1<*, *>,
        variant: Int,
    ) {
        this.variant = variant
        this.target = target
        this.amount = amount
        this.argument = argument
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (variant) {
            // The incoming value must be a State here, and argument must hold the ConstrainScope
            // whose id picks the reference.
            0 -> {
                val state = value as State
                val reference = state.constraints((argument as ConstrainScope).id)
                // The amount is wrapped as Dp so the state's own conversion yields the dimension
                // that is passed on as a Float.
                val dimension = state.convertDimension(Dp(amount)).toFloat()
                (target as (ConstraintReference, Float) -> Unit).invoke(reference, dimension)
            }

            1 -> {
                (target as SimpleImeAnimationController).animateToFinish(
                    amount,
                    argument as (Any?) -> Unit
                )
            }

            else -> {
                val frameTimeNanos = (value as Number).toLong()
                val animationState = target as UpdatableAnimationState
                // On the first frame b is still Long.MIN_VALUE, so it is set to this frame's time
                // and the elapsed time comes out as zero.
                if (animationState.b == Long.MIN_VALUE) {
                    animationState.b = frameTimeNanos
                }
                val currentValue = AnimationVector1D(animationState.value)
                // A zero scale jumps straight to the end of the animation.
                val playTimeNanos = if (amount == 0f) {
                    // The duration is measured from the current value and velocity c, so asking
                    // for the value at that time gives the end state.
                    animationState.a.getDurationNanos(
                        AnimationVector1D(animationState.value),
                        UpdatableAnimationState.g,
                        animationState.c
                    )
                } else {
                    ((frameTimeNanos - animationState.b) / amount).roundToLong()
                }
                // Each frame restarts the animation from the current value, with play time equal
                // to the scaled time since the last frame. For example, a 16 ms gap with amount
                // 0.5 gives 32 ms of play time.
                val newValue = animationState.a.getValueFromNanos(
                    playTimeNanos,
                    currentValue,
                    UpdatableAnimationState.g,
                    animationState.c
                ).value
                animationState.c = animationState.a.getVelocityFromNanos(
                    playTimeNanos,
                    currentValue,
                    UpdatableAnimationState.g,
                    animationState.c
                )
                // Storing this frame time makes the next call measure only the time since this
                // frame.
                animationState.b = frameTimeNanos
                // Delta is old minus new, so a value going from 100 to 90 reports 10 to the
                // argument callback.
                val delta = animationState.value - newValue
                animationState.value = newValue
                (argument as (Float) -> Unit).invoke(delta)
            }
        }
    }

    /**
     * Builds only the variant 0 form; the block becomes target and the scope becomes argument.
     */
    constructor(
        block: (ConstraintReference, Float) -> Unit,
        scope: ConstrainScope,
        dimension: Float,
    ) {
        this.variant = 0
        this.target = block
        this.argument = scope
        this.amount = dimension
    }
}

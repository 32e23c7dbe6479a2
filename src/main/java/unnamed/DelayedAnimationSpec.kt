/*
 * Delays a wrapped vectorized animation spec by a fixed number of nanoseconds. The reported
 * duration grows by delayNanos, and value and velocity queries are forwarded with the play time
 * shifted back by delayNanos.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedAnimationSpec

// Wraps a spec and holds the initial value and velocity until delayNanos has passed.
class DelayedAnimationSpec(
    val spec: VectorizedAnimationSpec<AnimationVector>,
    val delayNanos: Long
) : VectorizedAnimationSpec<AnimationVector> {
    /**
     * Equal only when both the delay and the wrapped spec match, which keeps equals consistent
     * with hashCode.
     */
    override fun equals(other: Any?) = when (other) {
        !is DelayedAnimationSpec -> false
        else -> other.delayNanos == delayNanos && other.spec == spec
    }

    override fun getDurationNanos(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ) = spec.getDurationNanos(initialValue, targetValue, initialVelocity) + delayNanos

    /**
     * The interface default asks this class for velocity at the full duration, delay included, so
     * it returns the wrapped spec's velocity at its own end.
     */
    override fun getEndVelocity(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ) = super.getEndVelocity(initialValue, targetValue, initialVelocity)

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ) = if (playTimeNanos < delayNanos)
        /**
         * Example: with delayNanos 100, play time 150 asks the wrapped spec for time 50, while
         * play time 99 returns the start value unchanged.
         */
        initialValue
    else
        spec.getValueFromNanos(
            playTimeNanos - delayNanos,
            initialValue,
            targetValue,
            initialVelocity
        )

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ) = if (playTimeNanos < delayNanos)
        initialVelocity
    else
        spec.getVelocityFromNanos(
            playTimeNanos - delayNanos,
            initialValue,
            targetValue,
            initialVelocity
        )

    /**
     * Combines the same two fields that equals compares.
     */
    override fun hashCode() = spec.hashCode() * 31 + delayNanos.hashCode()
    /**
     * An infinite wrapped spec stays infinite whatever the delay.
     */
    override val isInfinite: Boolean
        get() = spec.isInfinite
}

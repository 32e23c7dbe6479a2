/*
 * Reads one derived value from an anchored-drag state, picked by the mode fixed at construction,
 * so one function object can stand in for several readers. Mode 0 returns the anchors and mode 1
 * pairs the anchors with the target value. Mode 3 returns a progress fraction. Mode 2 and every
 * other mode return a resolved target.
 */
package unnamed

import androidx.compose.material3.internal.AnchoredDraggableState
import kotlin.math.abs

class AnchoredDraggableValueProvider2<T>(
    private val state: AnchoredDraggableState<T>,
    private val mode: Int
) : () -> Any? {
    override fun invoke(): Any? = when (mode) {
        0 -> state.anchors
        1 -> Pair(state.anchors, state.targetValue)
        2 -> {
            // A drag target that is already set wins. Otherwise the target is computed from the
            // offset, falling back to the current value while the offset is NaN.
            state.dragTarget ?: state.offset.let { offset ->
                if (!offset.isNaN()) {
                    state.computeTargetWithoutThresholds(offset, state.currentValue)
                } else {
                    state.currentValue
                }
            }
        }
        3 -> {
            val current = state.anchors.positionOf(state.currentValue)
            val target = state.anchors.positionOf(state.closestValue)
            val distance = target - current
            // A NaN or near-zero gap between the two anchors counts as already arrived and returns
            // 1.
            if (abs(distance).isNaN() || abs(distance) <= 1e-6f) {
                1f
            } else {
                ((state.requireOffset() - current) / distance).let {
                    when {
                        it < 1e-6f -> 0f
                        it > 1f - 1e-6f -> 1f
                        else -> it
                    }
                }
            }
        }
        else -> {
            state.dragTarget ?: state.offset.let { offset ->
                if (!offset.isNaN()) {
                    // Same as mode 2, but thresholds apply, with a velocity of zero.
                    state.computeTarget(offset, state.currentValue, 0f)
                } else {
                    state.currentValue
                }
            }
        }
    }
}

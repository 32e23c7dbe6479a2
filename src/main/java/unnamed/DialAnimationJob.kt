/*
 * Suspends while the time picker state's d value is animated to targetValue with a non-bouncy
 * spring of stiffness 700, returning the result of animateTo.
 */
package unnamed

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.material3.AnalogTimePickerState

class DialAnimationJob(
    private val state: AnalogTimePickerState,
    private val targetValue: Float,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val dialRotation = state.d
        return dialRotation.animateTo(
            targetValue,
            spring(
                dampingRatio = Spring.DampingRatioNoBouncy,
                stiffness = 700.0F,
            ),
        )
    }
}

/*
 * Animates a slider's mutable position alignment toward the target UI state's alignment with a
 * spring. The spring takes only the damping ratio and stiffness from the given spec, so the spec's
 * visibility threshold is not passed on.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import com.fendetor.appyx.components.spotlight.ui.slider.MutableUiState
import com.fendetor.appyx.components.spotlight.ui.slider.TargetUiState
import com.fendetor.appyx.interactions.ui.property.impl.position.PositionAlignment

class SpringAlignmentAnimator(
    private val state: MutableUiState,
    private val target: TargetUiState,
    private val spec: SpringSpec<PositionAlignment.Value>
) {

    /**
     * The target value is read once when the call starts, so a later change to the target needs a
     * new call.
     */
    suspend fun animate() {
        state.positionAlignment.animateTo(
            target.positionAlignment.value,
            animationSpec = spring(
                spec.dampingRatio,
                spec.stiffness
            )
        )
    }
}

/*
 * Suspends while springing the mutable state's alpha toward the target state's current alpha
 * value.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import com.fendetor.appyx.components.spotlight.ui.fader.MutableUiState
import com.fendetor.appyx.components.spotlight.ui.fader.TargetUiState

internal suspend fun AlphaSpringAnimation4(
    state: MutableUiState,
    targetState: TargetUiState,
    spec: SpringSpec<Float>,
) {
    // Only the damping ratio and stiffness are taken from the given spec to build a new spring.
    val animationSpec = spring<Float>(spec.dampingRatio, spec.stiffness)

    state.alpha.animateTo(targetState.alpha.value, animationSpec)
}

/*
 * Springs the mutable state's alpha toward the target state's alpha, using only the damping ratio
 * and stiffness of the given spec.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import com.fendetor.appyx.components.backstack.ui.parallax.MutableUiState
import com.fendetor.appyx.components.backstack.ui.parallax.TargetUiState

suspend fun AlphaSpringAnimation(
    state: MutableUiState,
    targetState: TargetUiState,
    spring: SpringSpec<Float>,
) {
    state.alpha.animateTo(
        targetValue = targetState.alpha.value,
        animationSpec = spring(
            spring.dampingRatio,
            spring.stiffness
        )
    )
}

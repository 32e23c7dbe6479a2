/*
 * Springs a UI state's rotationY toward the target state's rotationY.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

import com.fendetor.appyx.components.spotlight.ui.sliderrotation.MutableUiState
import com.fendetor.appyx.components.spotlight.ui.sliderrotation.TargetUiState

private suspend fun animateRotationY(
    state: MutableUiState,
    targetState: TargetUiState,
    onAnimationSpec: SpringSpec<Float>,
) {
    // A new spring is built from only the damping ratio and stiffness of onAnimationSpec, so any
    // visibility threshold in that spec is not carried over.
    state.rotationY.animateTo(
        targetValue = targetState.rotationY.value,
        animationSpec = spring(
            dampingRatio = onAnimationSpec.dampingRatio,
            stiffness = onAnimationSpec.stiffness
        )
    )
}

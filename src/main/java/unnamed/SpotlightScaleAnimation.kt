package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import com.fendetor.appyx.components.spotlight.ui.stack3d.MutableUiState
import com.fendetor.appyx.components.spotlight.ui.stack3d.TargetUiState

/**
 * Animates the scale of the [MutableUiState] to the scale of [targetState]
 * with a spring built from the damping ratio and stiffness of [springSpec].
 */
internal suspend fun MutableUiState.SpotlightScaleAnimation(
    targetState: TargetUiState,
    springSpec: SpringSpec<Float>
) {
    // Only the damping ratio and stiffness are taken from springSpec; suspends until the scale
    // reaches the target or the animation is cancelled.
    scale.animateTo(
        targetValue = targetState.scale.value,
        animationSpec = spring(
            dampingRatio = springSpec.dampingRatio,
            stiffness = springSpec.stiffness,
        )
    )
}

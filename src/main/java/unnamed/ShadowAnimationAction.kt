/*
 * Animates the mutable shadow toward the target's shadow, using a new spring with the given spec's
 * damping and stiffness but the default visibility threshold.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec

import com.fendetor.appyx.components.backstack.ui.parallax.MutableUiState
import com.fendetor.appyx.components.backstack.ui.parallax.TargetUiState

suspend fun ShadowAnimationAction(
    uiState: MutableUiState,
    obj: TargetUiState,
    spring: SpringSpec<Float>,
) {
    uiState.shadow.animateTo(
        obj.shadow.value,
        androidx.compose.animation.core.spring(spring.dampingRatio, spring.stiffness),
    )
}

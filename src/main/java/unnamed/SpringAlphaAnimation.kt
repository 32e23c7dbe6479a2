/*
 * Suspends while the UI state's alpha springs toward the target alpha, copying only the damping
 * ratio and stiffness from the given spec, so the spec's visibility threshold is not carried over.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import com.fendetor.appyx.components.backstack.ui.slider.MutableUiState
import com.fendetor.appyx.components.backstack.ui.slider.TargetUiState

suspend fun SpringAlphaAnimation(uiState: MutableUiState, targetUiState: TargetUiState, springSpec: SpringSpec<Float>) {
    uiState.alpha.animateTo(targetUiState.alpha.value,
            animationSpec = spring(dampingRatio = springSpec.dampingRatio, stiffness = springSpec.stiffness))
}

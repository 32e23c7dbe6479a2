/*
 * Suspends until the mutable state's alpha has sprung to the target state's alpha value.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

import com.fendetor.appyx.components.spotlight.ui.sliderrotation.MutableUiState
import com.fendetor.appyx.components.spotlight.ui.sliderrotation.TargetUiState

suspend fun MutableUiState.AlphaSpringAnimation(
    state: TargetUiState,
    defaultFadeSpringSpec: SpringSpec<Float>,
) {
    // The new spring copies only damping and stiffness, so the spec's visibility threshold is
    // dropped.
    alpha.animateTo(
        state.alpha.value,
        spring(defaultFadeSpringSpec.dampingRatio, defaultFadeSpringSpec.stiffness)
    )
}

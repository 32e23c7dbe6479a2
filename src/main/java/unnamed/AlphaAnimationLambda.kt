/*
 * A suspend lambda that springs the mutable alpha toward the target alpha. It ignores its
 * CoroutineScope argument.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

import com.fendetor.appyx.components.backstack.ui.fader.MutableUiState
import com.fendetor.appyx.components.backstack.ui.fader.TargetUiState

import kotlinx.coroutines.CoroutineScope

class AlphaAnimationLambda(
    private val uiState: MutableUiState,
    private val targetState: TargetUiState,
    private val springSpec: SpringSpec<Float>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A new spring is built from only the damping ratio and stiffness, so no visibility
        // threshold set on springSpec carries over.
        uiState.alpha.animateTo(
            targetValue = targetState.alpha.value,
            animationSpec = spring(
                dampingRatio = springSpec.dampingRatio,
                stiffness = springSpec.stiffness
            )
        )
    }
}

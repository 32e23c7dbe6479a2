/*
 * Suspending block that animates a slider UI state's alpha toward the target state's alpha with a
 * spring.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import com.fendetor.appyx.components.spotlight.ui.slider.MutableUiState
import com.fendetor.appyx.components.spotlight.ui.slider.TargetUiState
import kotlinx.coroutines.CoroutineScope

class AlphaAnimationCoroutine(
    private val uiState: MutableUiState,
    private val targetState: TargetUiState,
    private val springSpec: SpringSpec<Float>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val alphaState = uiState.alpha
        val targetValue = targetState.alpha.value
        val springBuilder = springSpec
        // Only the damping ratio and stiffness are copied into a new spring, so the given spec's
        // visibility threshold is not used.
        val spec = spring<Float>(springBuilder.dampingRatio, springBuilder.stiffness)
        alphaState.animateTo(targetValue, spec)
    }
}

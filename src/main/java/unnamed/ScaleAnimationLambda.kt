/*
 * Animates initialUiProperties.scale toward the scale the target state holds, using a spring
 * rebuilt from the given spec.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import com.fendetor.appyx.components.spotlight.ui.slider.MutableUiState
import com.fendetor.appyx.components.spotlight.ui.slider.TargetUiState
import kotlinx.coroutines.CoroutineScope

// Animates the scale to the target state's scale with the given spring.
class ScaleAnimationLambda(
    private val initialUiProperties: MutableUiState,
    private val modifier: TargetUiState,
    private val targetElement: SpringSpec<Float>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the damping ratio and stiffness are taken from the spec; the target value is read
        // once when the call starts, so later changes to it do not retarget this run.
        initialUiProperties.scale.animateTo(
            targetValue = modifier.scale.value,
            animationSpec = spring(
                dampingRatio = targetElement.dampingRatio,
                stiffness = targetElement.stiffness,
            ),
        )
    }
}

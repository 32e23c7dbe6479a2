/*
 * Animates the mutable scale to the target's current scale, using a new spring built only from the
 * given spec's damping ratio and stiffness.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import com.fendetor.appyx.components.spotlight.ui.sliderscale.MutableUiState
import com.fendetor.appyx.components.spotlight.ui.sliderscale.TargetUiState
import kotlinx.coroutines.CoroutineScope

class SpringScaleAnimation(
    private val state: MutableUiState,
    private val target: TargetUiState,
    private val spring: SpringSpec<Float>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The target value is read once when the call starts, and the scope parameter is not used.
        state.scale.animateTo(target.scale.value, animationSpec = spring(dampingRatio = spring.dampingRatio, stiffness = spring.stiffness))
    }
}

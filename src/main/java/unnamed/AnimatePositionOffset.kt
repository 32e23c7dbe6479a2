/*
 * Animates a UI state's position offset toward a target value with a spring built from a given
 * spec.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import com.fendetor.appyx.components.spotlight.ui.stack3d.MutableUiState
import com.fendetor.appyx.components.spotlight.ui.stack3d.TargetUiState
import kotlinx.coroutines.CoroutineScope

class AnimatePositionOffset(val state: MutableUiState, val target: TargetUiState, val spec: SpringSpec<Float>) {
    /**
     * The target value is read once here, so later target changes don't redirect this running
     * animation.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) { state.positionOffset.animateTo(target.positionOffset.value, spring(spec.dampingRatio, spec.stiffness)) }
}

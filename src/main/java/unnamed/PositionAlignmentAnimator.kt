/*
 * Animates the mutable UI state's position alignment toward the target state's value using a
 * spring.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import com.fendetor.appyx.components.backstack.ui.stack3d.MutableUiState
import com.fendetor.appyx.components.backstack.ui.stack3d.TargetUiState
import com.fendetor.appyx.interactions.ui.property.impl.position.PositionAlignment
import kotlinx.coroutines.CoroutineScope

internal class PositionAlignmentAnimator(
    val uiState: MutableUiState,
    val targetState: TargetUiState,
    val spring: SpringSpec<Float>,
) {
    suspend fun CoroutineScope.animate() {
        // The damping ratio and stiffness of the Float spring are copied into a new spring typed
        // for PositionAlignment.Value, since a SpringSpec<Float> does not fit that animation's
        // type.
        uiState.positionAlignment.animateTo(
            targetState.positionAlignment.value,
            spring<PositionAlignment.Value>(
                dampingRatio = spring.dampingRatio,
                stiffness = spring.stiffness
            )
        )
    }
}

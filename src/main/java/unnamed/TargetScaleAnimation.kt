/*
 * Animates the mutable UI state's scale toward the target state's current scale. It builds a fresh
 * spring from only the given spec's damping ratio and stiffness, so the spec's other settings are
 * not carried over.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import com.fendetor.appyx.components.backstack.ui.stack3d.MutableUiState
import com.fendetor.appyx.components.backstack.ui.stack3d.TargetUiState

internal class TargetScaleAnimation(
    private val uiState: MutableUiState,
    private val targetState: TargetUiState,
    private val spring: SpringSpec<Float>,
){
    suspend fun animate(){
        uiState.scale.animateTo(
            targetValue = targetState.scale.value,
            animationSpec = spring(spring.dampingRatio, spring.stiffness)
        )
    }
}

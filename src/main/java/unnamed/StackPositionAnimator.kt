/*
 * Suspends while it animates a stack item's position offset toward the target state's offset,
 * using a spring that reuses only the damping ratio and stiffness of the given spec. The target
 * value is read once when the call starts, so later changes to the target are not followed by this
 * run.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

import com.fendetor.appyx.components.backstack.ui.stack3d.MutableUiState
import com.fendetor.appyx.components.backstack.ui.stack3d.TargetUiState

suspend fun StackPositionAnimator(
    start: MutableUiState,
    end: TargetUiState,
    springSpec: SpringSpec<Float>,
) {
    start.positionOffset.animateTo(
        end.positionOffset.value,
        spring(
            dampingRatio = springSpec.dampingRatio,
            stiffness = springSpec.stiffness
        )
    )
}

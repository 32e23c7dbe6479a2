/*
 * Returns a coroutine block that animates a UI state's z-index toward the target state's current
 * z-index value. It uses a new spring that takes only the damping ratio and stiffness from the
 * given spec.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import com.fendetor.appyx.components.spotlight.ui.stack3d.MutableUiState
import com.fendetor.appyx.components.spotlight.ui.stack3d.TargetUiState
import kotlinx.coroutines.CoroutineScope

fun MutableUiState.zIndexAnimation(
    targetState: TargetUiState,
    springSpec: SpringSpec<Float>,
): suspend CoroutineScope.() -> Unit = {
    this@zIndexAnimation.zIndex.animateTo(
        targetState.zIndex.value,
        spring(dampingRatio = springSpec.dampingRatio, stiffness = springSpec.stiffness),
    )
}

/*
 * Animates the stack item's z-index to the target value with a new spring built from the spec's
 * damping ratio and stiffness, suspending until animateTo returns.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import com.fendetor.appyx.components.backstack.ui.stack3d.MutableUiState
import com.fendetor.appyx.components.backstack.ui.stack3d.TargetUiState
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.ZIndexAnimation(
    uiState: MutableUiState,
    targetState: TargetUiState,
    zIndexSpec: SpringSpec<Float>
) {
    uiState.zIndex.animateTo(targetState.zIndex.value, spring(zIndexSpec.dampingRatio, zIndexSpec.stiffness))
}

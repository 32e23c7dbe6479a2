/*
 * Suspending action that animates the alpha held in a mutable UI state toward the alpha read from
 * a target state, using a new spring built from the given spec; the coroutine scope argument is
 * ignored.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import com.fendetor.appyx.components.backstack.ui.stack3d.MutableUiState
import com.fendetor.appyx.components.backstack.ui.stack3d.TargetUiState
import kotlinx.coroutines.CoroutineScope

class AlphaSpringAnimation(
    val uiState: MutableUiState,
    val targetUiState: TargetUiState,
    val springSpec: SpringSpec<Float>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val animatable = uiState.alpha
        val alpha = targetUiState.alpha.value
        animatable.animateTo(
            alpha,
            spring(
                dampingRatio = springSpec.dampingRatio,
                stiffness = springSpec.stiffness
            )
        )
    }
}

/*
 * Suspends until the UI state's position alignment has animated to the target state's alignment,
 * using a spring built from the given spec.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import com.fendetor.appyx.components.backstack.ui.parallax.MutableUiState
import com.fendetor.appyx.components.backstack.ui.parallax.TargetUiState
import kotlinx.coroutines.CoroutineScope

public class AnimatePositionLambda(val state: MutableUiState, val targetState: TargetUiState, val spec: SpringSpec<Float>) : suspend (CoroutineScope) -> Unit {
  public override suspend operator fun invoke(scope: CoroutineScope) {
    // Only the damping ratio and stiffness are copied into the new spring, so the spec's
    // visibility threshold is not carried over.
    state.positionAlignment.animateTo(targetState.positionAlignment.value, spring(spec.dampingRatio, spec.stiffness))
  }
}

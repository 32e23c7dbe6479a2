/*
 * Runs MatchedStateAnimationCoroutine for one update in a new coroutine of the receiver scope, and
 * returns at once without exposing the Job.
 */
package unnamed

import com.fendetor.appyx.interactions.model.transition.Update
import com.fendetor.appyx.interactions.ui.state.BaseMutableUiState
import com.fendetor.appyx.interactions.ui.state.MatchedTargetUiState
import com.fendetor.appyx.transitionmodel.BaseVisualisation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.transitionUpdateLauncher(
    update: Update,
    uiState: BaseMutableUiState<*, *>,
    matchedTarget: MatchedTargetUiState<*, *>,
    visualisation: BaseVisualisation<*, *, *>
) {
    // The launched work belongs to the receiver scope, so cancelling that scope cancels it.
    launch {
        MatchedStateAnimationCoroutine(
            update = update,
            uiState = uiState,
            matchedTarget = matchedTarget,
            visualisation = visualisation
        )
    }
}

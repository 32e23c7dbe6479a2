/*
 * Moves uiState to the target state of a matched update, either animated or at once, as chosen by
 * the update's animate flag.
 */
package unnamed

import com.fendetor.appyx.interactions.model.transition.Update
import com.fendetor.appyx.interactions.ui.state.BaseMutableUiState
import com.fendetor.appyx.interactions.ui.state.MatchedTargetUiState
import com.fendetor.appyx.transitionmodel.BaseVisualisation
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.matchedStateAnimation(
    it: Update,
    uiState: BaseMutableUiState,
    matchedTargetUiState: MatchedTargetUiState,
    visualisation: BaseVisualisation
) {
    // Animating passes the receiving coroutine scope and the visualisation's current spring spec
    // to animateTo; otherwise snapTo gets only the target state, with no spec.
    if (it.animate) {
        uiState.animateTo(
            this,
            matchedTargetUiState.targetUiState,
            visualisation.currentSpringSpec
        )
    } else {
        uiState.snapTo(
            matchedTargetUiState.targetUiState
        )
    }
}

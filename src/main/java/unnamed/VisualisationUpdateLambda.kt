/*
 * Wraps one InterpolateUiState call in a composable invoke, with the flow, the mutable UI state,
 * both matched target states and the progress fixed at construction.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.fendetor.appyx.interactions.ui.state.BaseMutableUiState
import com.fendetor.appyx.interactions.ui.state.MatchedTargetUiState
import com.fendetor.appyx.transitionmodel.BaseVisualisation
import kotlinx.coroutines.flow.Flow

// Interpolates the visualisation's UI state between the two matched target states.
class VisualisationUpdateLambda(
    private val visualisation: BaseVisualisation,
    private val flow: Flow<Any>,
    private val uiState: BaseMutableUiState,
    private val fromState: MatchedTargetUiState,
    private val toState: MatchedTargetUiState,
    private val progress: Float
) {
    @Composable
    operator fun invoke() {
        // The progress is passed as stored, so each new progress value needs a new instance.
        visualisation.InterpolateUiState(flow, uiState, fromState, toState, progress)
    }
}

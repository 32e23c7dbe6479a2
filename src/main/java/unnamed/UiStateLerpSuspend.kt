/*
 * Interpolates positionAlignment, then scale, from startState toward endState by fraction, each
 * suspending in its own lerpTo call.
 */
package unnamed

import com.fendetor.appyx.components.spotlight.ui.sliderscale.MutableUiState
import com.fendetor.appyx.components.spotlight.ui.sliderscale.TargetUiState

suspend fun MutableUiState.lerpUiState(
    startState: TargetUiState,
    endState: TargetUiState,
    fraction: Float
) {
    positionAlignment.lerpTo(startState.positionAlignment, endState.positionAlignment, fraction)
    scale.lerpTo(startState.scale, endState.scale, fraction)
}
